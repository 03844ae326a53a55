/*
 * Activity base class that passes its lifecycle callbacks and key presses on to listeners
 * registered under string keys, and subscribes itself to the default EventBus while started. Each
 * of onStart, onResume, onPause, onStop and onDestroy notifies every non-null state listener with
 * the matching State_ constant before calling super. onKeyDown asks the key listeners in turn,
 * stops at the first one that returns true, and otherwise defers to super. The activity registers
 * with EventBus in onStart and unregisters in onStop, so events arrive only while it is started.
 * processEvent and processStickyEvent have empty bodies; subclasses can override them.
 */
package com.belsavik.lib.activity;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.belsavik.lib.event.TEvent;
import com.thinkcore.activity.TAppActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 包含事件处理，和状态监听
 */
public class LibAppActivity extends TAppActivity {


    /**
     * Codes passed to IStateListener.onState, one for each lifecycle method that notifies
     * listeners.
     */
    public static final int State_Start = 1;
    public static final int State_Resume = 2;
    public static final int State_Stop = 3;
    public static final int State_Pause = 4;
    public static final int State_Destroy = 5;

    /**
     * Adding a listener under a key that is already present replaces the earlier listener. HashMap
     * iteration order is unspecified, so listeners are notified in no fixed order.
     */
    private HashMap<String, IStateListener> iStateListenerHashMap = new HashMap<>();
    private HashMap<String, IKeyDownListener> iKeyDownListenerHashMap = new HashMap<>();


    @Override
    protected void onStart() {
        if (!iStateListenerHashMap.isEmpty()) {
            for (Map.Entry<String, IStateListener> map : iStateListenerHashMap.entrySet()) {
                IStateListener iStateListener = map.getValue();
                if (iStateListener != null) {
                    iStateListener.onState(State_Start);
                }
            }
        }
        // Paired with the unregister call in onStop. EventBus rejects registering a subscriber
        // that is already registered, so these two calls must stay balanced.
        EventBus.getDefault().register(this);

        super.onStart();
    }

    @Override
    protected void onStop() {
        if (!iStateListenerHashMap.isEmpty()) {
            for (Map.Entry<String, IStateListener> map : iStateListenerHashMap.entrySet()) {
                IStateListener iStateListener = map.getValue();
                if (iStateListener != null) {
                    iStateListener.onState(State_Stop);
                }
            }
        }
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onResume() {
        if (!iStateListenerHashMap.isEmpty()) {
            for (Map.Entry<String, IStateListener> map : iStateListenerHashMap.entrySet()) {
                IStateListener iStateListener = map.getValue();
                if (iStateListener != null) {
                    iStateListener.onState(State_Resume);
                }
            }
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (!iStateListenerHashMap.isEmpty()) {
            for (Map.Entry<String, IStateListener> map : iStateListenerHashMap.entrySet()) {
                IStateListener iStateListener = map.getValue();
                if (iStateListener != null) {
                    iStateListener.onState(State_Pause);
                }
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // An exception from a state listener is swallowed here, so super.onDestroy and the
        // clearing below still run. In the other lifecycle methods, such an exception would escape
        // before super is called.
        try {
            if (!iStateListenerHashMap.isEmpty()) {
                for (Map.Entry<String, IStateListener> map : iStateListenerHashMap.entrySet()) {
                    IStateListener iStateListener = map.getValue();
                    if (iStateListener != null) {
                        iStateListener.onState(State_Destroy);
                    }
                }
            }

        } catch (Exception e) {
        }
        super.onDestroy();
        // Both maps are emptied after super.onDestroy, which drops every listener reference held
        // by the destroyed activity.
        iStateListenerHashMap.clear();
        iKeyDownListenerHashMap.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!iKeyDownListenerHashMap.isEmpty()) {
            for (Map.Entry<String, IKeyDownListener> map : iKeyDownListenerHashMap.entrySet()) {
                IKeyDownListener iKeyDownListener = map.getValue();
                if (iKeyDownListener != null) {
                    boolean result = iKeyDownListener.onKeyDown(keyCode, event);
                    // The first listener that returns true consumes the key. The remaining
                    // listeners are skipped, and super.onKeyDown is not called.
                    if (result) {
                        return true;
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void addStateListener(String key, IStateListener stateListener) {

        // A null listener, or a null or empty key, is ignored without any error.
        if (stateListener == null || TextUtils.isEmpty(key)) {
            return;
        }
        iStateListenerHashMap.put(key, stateListener);
    }

    public void removeStateListener(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        iStateListenerHashMap.remove(key);
    }

    public void addKeyDownListener(String key, IKeyDownListener keyDownListener) {
        if (keyDownListener == null || TextUtils.isEmpty(key)) {
            return;
        }
        iKeyDownListenerHashMap.put(key, keyDownListener);
    }

    public void removeKeyDownListener(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // The key stays in the map with a null value. The null check in onKeyDown skips it, and a
        // later add with the same key overwrites it.
        iKeyDownListenerHashMap.put(key, null);
    }

    /**
     * Delivered on the main thread. The sticky variant below runs on the posting thread and can
     * receive an event that was already posted when onStart registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processEvent(TEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void processStickyEvent(TEvent event) {
    }


    /**
     * Receives one of the State_ codes.
     */
    public interface IStateListener {
        void onState(int state);
    }

    /**
     * Returning true consumes the key event.
     */
    public interface IKeyDownListener {
        boolean onKeyDown(int keyCode, KeyEvent event);
    }
}
