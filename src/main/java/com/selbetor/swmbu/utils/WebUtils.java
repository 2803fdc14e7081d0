/*
 * Opens WebviewActivity for one information item, passing its id, the INFORMATION_FOR_DETAILS page
 * type under "from", and haveTitle set to false as intent extras.
 */
package com.selbetor.swmbu.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selbetor.swmbu.activity.WebviewActivity;

public class WebUtils {

    public static void toInformationForDetails(Context context, String id){

        Bundle bundle = new Bundle();
        bundle.putSerializable("from", WebviewActivity.WebTypeEnum.INFORMATION_FOR_DETAILS);
        bundle.putBoolean("haveTitle", false);
        bundle.putString("id", id);
        Intent intent = new Intent(context,WebviewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
