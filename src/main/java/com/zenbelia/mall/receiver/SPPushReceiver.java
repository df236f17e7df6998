/*
 * A broadcast receiver whose onReceive and saveDataToDB both have empty bodies, so calling either
 * has no effect.
 */
package com.zenbelia.mall.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SPPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void saveDataToDB(Context con, Bundle bundle) {
    }

}
