/*
 * Receives call-related broadcasts and turns phone call-state changes into EventBus events. For
 * the outgoing-call action it only logs; for any other action it registers one static
 * PhoneStateListener, shared by every receiver instance, with the TelephonyManager for call-state
 * updates. The listener posts an IncomingBean carrying the reported number: action type 1 as a
 * sticky event on ringing, and action type 2 as a normal event on idle. Off-hook is only logged.
 */
package com.belvavik.olinking.application.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.belvavik.olinking.bean.IncomingBean;
import com.belvavik.olinking.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class PhoneReceiver extends BroadcastReceiver {

    //为了监听电话状态的改变
    private static PhoneStateListener listener=new PhoneStateListener(){
        @Override
        public void onCallStateChanged(int state, String incomingNumber){
            super.onCallStateChanged(state,incomingNumber);
            switch(state){
                case TelephonyManager.CALL_STATE_IDLE://空闲状态
                    LogUtils.i("TAGdddd","挂断");
                    IncomingBean bean1= new IncomingBean();
                    bean1.setActionType(2);
                    bean1.setIncomingNumber(incomingNumber);
                    // A plain post reaches only the subscribers registered at this moment.
                    EventBus.getDefault().post(bean1);
                    break;
                case TelephonyManager.CALL_STATE_RINGING://响铃状态
                    IncomingBean bean= new IncomingBean();
                    bean.setActionType(1);
                    bean.setIncomingNumber(incomingNumber);
                    // Sticky posting makes EventBus keep this latest IncomingBean, so a subscriber
                    // that registers later still receives the ringing event.
                    EventBus.getDefault().postSticky(bean);

                    LogUtils.i("TAG",("响铃:来电号码"+incomingNumber));
                    LogUtils.i("TAG",("响铃:======"+Thread.currentThread().getName()));
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    LogUtils.i("TAGdddd","接听");
                    break;
            }
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("action"+intent.getAction());
        LogUtils.i("TAGdddd","收到消息");
        if(intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)){
            LogUtils.i("TAGdddd","拨出");
        }else{
            LogUtils.i("TAGdddd","来电");
            // Each broadcast that is not an outgoing call repeats this registration with the same
            // static listener object.
            TelephonyManager tmgr=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            //listener是自定义的继承自PhoneStateListener类的监听器
            tmgr.listen(listener,PhoneStateListener.LISTEN_CALL_STATE);
        }
    }
}
