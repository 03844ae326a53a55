/*
 * Per-session holder for the eight entity DAOs. The constructor clones each DAO config from the
 * master's shared map, gives the clone an identity scope of the requested type, builds the DAO on
 * it and registers it under its entity class. clear empties every scope, and the getters return
 * the DAOs built once in the constructor.
 */
package com.belsavik.businessbao.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.belsavik.businessbao.beans.dao.UploadBaseData;
import com.belsavik.businessbao.beans.dao.SiteInfo;
import com.belsavik.businessbao.beans.dao.ProblemUploadData;
import com.belsavik.businessbao.beans.dao.EmpInfo;
import com.belsavik.businessbao.beans.dao.MonthCustomer;
import com.belsavik.businessbao.beans.dao.ProblemType;
import com.belsavik.businessbao.beans.dao.QueryRecords;
import com.belsavik.businessbao.beans.dao.Transport;

/**
 * Holds the DAOs of all entities, each with its own identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Kept as fields so that clear can still reach each DAO's identity scope after construction.
     */
    private final DaoConfig uploadBaseDataDaoConfig;
    private final DaoConfig siteInfoDaoConfig;
    private final DaoConfig problemUploadDataDaoConfig;
    private final DaoConfig empInfoDaoConfig;
    private final DaoConfig monthCustomerDaoConfig;
    private final DaoConfig problemTypeDaoConfig;
    private final DaoConfig queryRecordsDaoConfig;
    private final DaoConfig transportDaoConfig;

    private final UploadBaseDataDao uploadBaseDataDao;
    private final SiteInfoDao siteInfoDao;
    private final ProblemUploadDataDao problemUploadDataDao;
    private final EmpInfoDao empInfoDao;
    private final MonthCustomerDao monthCustomerDao;
    private final ProblemTypeDao problemTypeDao;
    private final QueryRecordsDao queryRecordsDao;
    private final TransportDao transportDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config object, so initIdentityScope on it leaves the
        // master's map entry untouched. If the DAO class was never registered in DaoMaster, get
        // returns null and clone throws NullPointerException.
        uploadBaseDataDaoConfig = daoConfigMap.get(UploadBaseDataDao.class).clone();
        // Every scope is initialised before any of the DAOs below is constructed from these
        // configs.
        uploadBaseDataDaoConfig.initIdentityScope(type);

        siteInfoDaoConfig = daoConfigMap.get(SiteInfoDao.class).clone();
        siteInfoDaoConfig.initIdentityScope(type);

        problemUploadDataDaoConfig = daoConfigMap.get(ProblemUploadDataDao.class).clone();
        problemUploadDataDaoConfig.initIdentityScope(type);

        empInfoDaoConfig = daoConfigMap.get(EmpInfoDao.class).clone();
        empInfoDaoConfig.initIdentityScope(type);

        monthCustomerDaoConfig = daoConfigMap.get(MonthCustomerDao.class).clone();
        monthCustomerDaoConfig.initIdentityScope(type);

        problemTypeDaoConfig = daoConfigMap.get(ProblemTypeDao.class).clone();
        problemTypeDaoConfig.initIdentityScope(type);

        queryRecordsDaoConfig = daoConfigMap.get(QueryRecordsDao.class).clone();
        queryRecordsDaoConfig.initIdentityScope(type);

        transportDaoConfig = daoConfigMap.get(TransportDao.class).clone();
        transportDaoConfig.initIdentityScope(type);

        // Each DAO receives its own cloned config together with this session.
        uploadBaseDataDao = new UploadBaseDataDao(uploadBaseDataDaoConfig, this);
        siteInfoDao = new SiteInfoDao(siteInfoDaoConfig, this);
        problemUploadDataDao = new ProblemUploadDataDao(problemUploadDataDaoConfig, this);
        empInfoDao = new EmpInfoDao(empInfoDaoConfig, this);
        monthCustomerDao = new MonthCustomerDao(monthCustomerDaoConfig, this);
        problemTypeDao = new ProblemTypeDao(problemTypeDaoConfig, this);
        queryRecordsDao = new QueryRecordsDao(queryRecordsDaoConfig, this);
        transportDao = new TransportDao(transportDaoConfig, this);

        // Maps each entity class to its DAO in AbstractDaoSession, so generic calls such as
        // insert(entity) find the right DAO by the entity's class.
        registerDao(UploadBaseData.class, uploadBaseDataDao);
        registerDao(SiteInfo.class, siteInfoDao);
        registerDao(ProblemUploadData.class, problemUploadDataDao);
        registerDao(EmpInfo.class, empInfoDao);
        registerDao(MonthCustomer.class, monthCustomerDao);
        registerDao(ProblemType.class, problemTypeDao);
        registerDao(QueryRecords.class, queryRecordsDao);
        registerDao(Transport.class, transportDao);
    }
    
    /**
     * Empties each identity scope so later loads re-read rows from the database instead of
     * returning cached objects; stored rows are untouched.
     */
    public void clear() {
        uploadBaseDataDaoConfig.clearIdentityScope();
        siteInfoDaoConfig.clearIdentityScope();
        problemUploadDataDaoConfig.clearIdentityScope();
        empInfoDaoConfig.clearIdentityScope();
        monthCustomerDaoConfig.clearIdentityScope();
        problemTypeDaoConfig.clearIdentityScope();
        queryRecordsDaoConfig.clearIdentityScope();
        transportDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance built in the constructor, so repeated calls give the same object.
     */
    public UploadBaseDataDao getUploadBaseDataDao() {
        return uploadBaseDataDao;
    }

    public SiteInfoDao getSiteInfoDao() {
        return siteInfoDao;
    }

    public ProblemUploadDataDao getProblemUploadDataDao() {
        return problemUploadDataDao;
    }

    public EmpInfoDao getEmpInfoDao() {
        return empInfoDao;
    }

    public MonthCustomerDao getMonthCustomerDao() {
        return monthCustomerDao;
    }

    public ProblemTypeDao getProblemTypeDao() {
        return problemTypeDao;
    }

    public QueryRecordsDao getQueryRecordsDao() {
        return queryRecordsDao;
    }

    public TransportDao getTransportDao() {
        return transportDao;
    }
}
