/*
 * Logs in through the login screen against the local server and checks the outcome. Good
 * credentials reach the main screen and fill the local database with base data. A wrong password
 * keeps the login screen and shows the refusal as a toast.
 */
package com.belsavik.business;

import android.app.Activity;

import com.belsavik.businessbao.activitys.MainActivity;
import com.belsavik.businessbao.activitys.login.LoginActivity;
import com.belsavik.businessbao.dao.DaoSession;
import com.belsavik.businessbao.presenter.db.GreenDaoPresenter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    @Test
    public void loginReachesMainAndStoresBaseData() {
        Activity main = login("201001001", "123456");
        assertTrue(main instanceof MainActivity);
        // Base data arrives after the main screen is up, so the counts wait until the
        // month-customer table has rows; reading earlier could see empty tables.
        waitFor(() -> GreenDaoPresenter.getInstance().getDaoSession() != null
                && GreenDaoPresenter.getInstance().getDaoSession().getMonthCustomerDao().count() > 0);
        DaoSession session = GreenDaoPresenter.getInstance().getDaoSession();
        assertEquals(3, session.getEmpInfoDao().count());
        assertTrue(session.getSiteInfoDao().count() >= 2);
        assertTrue(session.getProblemTypeDao().count() > 0);
        assertEquals(3, session.getTransportDao().count());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() {
        Activity screen = login("201001001", "000000");
        assertTrue(screen instanceof LoginActivity);
        assertEquals(screen.getString(com.belsavik.lib.R.string.B0005), ShadowToast.getTextOfLatestToast());
    }
}
