/*
 * Shows result messages to the user as centered toasts with a custom layout, or as an error dialog
 * or error activity for some result codes. showResultToast chooses among these. A supplied message
 * is toasted as it is. Otherwise the result code selects a string resource, a dialog through
 * showErrorDialog, the error activity through startErrorActivity, or nothing at all. The two
 * showToast overloads use the same toast layout for a plain string or a string resource.
 */
package com.yx.framework.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.xp.lib_yx.R;

public class ToastHelper {

    /**
     * Starts ShowErrorDialogActivity as single-top. The new-task flag is added when the
     * context's class name contains "Service" or the context is not an activity, because starting
     * an activity from a non-activity context needs its own task.
     */
    private void startErrorActivity(Context mContext) {

        Intent intent = new Intent();

        String cName = mContext.getClass().getName();

        // setFlags replaces any flags already on the intent, so it has to come before addFlags.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // 从Service中启动时需要新建任务栈
        if (cName.contains("Service") || !(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.setClass(mContext, ShowErrorDialogActivity.class);
        mContext.startActivity(intent);
    }

    public void showErrorDialog(Context context, final int resultCode, String message) {
        // The dialog's listener is given this helper and the result code that raised the dialog.
        MessageDialog dialog = new MessageDialog(context, new ResultDialogListener(this, resultCode), message);
        dialog.show();
        dialog.setCancelText(context.getResources().getString(R.string.confirm));
    }

    public void showResultToast(Context context, int resultCode, String message) {

        String resultToast;
        // A supplied message is shown as it is, without a code suffix; the literal text "null" is
        // replaced by a generic server-busy message.
        if (message != null) {
            resultToast = message;

            if("null".equals(resultToast)){
                resultToast="服务器开小差了，请稍后再试";
            }
        } else {
            // With no message, the code picks a string resource; codes without a case, such as
            // 999, fall to the generic failure text.
            switch (resultCode) {
                case 0:
                    resultToast = context.getResources().getString(R.string.result_success);
                    break;
                case 1:
                    resultToast = context.getResources().getString(R.string.result_fail);
                    break;
                case 2:
                    // 此结果码不提示
                    return;

                case 3:
                    resultToast = context.getResources().getString(R.string.result_overtime);
                    break;
                case 100:
                    resultToast = context.getResources().getString(R.string.result_errunzip);
                    break;
                case 101:
                    resultToast = context.getResources().getString(R.string.result_errchksum);
                    break;
                case 102:
                    resultToast = context.getResources().getString(R.string.result_errseqid);
                    break;
                case 103:
                    resultToast = context.getResources().getString(R.string.result_errdatalen);
                    break;
                case 104:
                    // Codes 104, 105, 107 and 108 show a dialog instead of a toast and return
                    // before the toast is built.
                    showErrorDialog(context,
                            resultCode, context.getResources().getString(R.string.result_errdata));
                    return;
                case 105:
                    showErrorDialog(context,
                            resultCode, context.getResources().getString(R.string.result_errver));
                    return;
                case 106:
                    context.getResources().getString(R.string.result_errlogin);
                    // Code 106 opens the error activity and shows no toast.
                    startErrorActivity(context);
                    return;
                case 107:
                    showErrorDialog(context,
                            resultCode, context.getResources().getString(R.string.result_errproto));
                    return;
                case 108:
                    showErrorDialog(context,
                            resultCode, context.getResources().getString(R.string.result_errcache));
                    return;
                case 200:
                    resultToast = context.getResources().getString(R.string.result_updatenospace);
                    break;
                case 201:
                    resultToast = context.getResources().getString(R.string.result_updatechksum);
                    break;
                case 202:
                    resultToast = context.getResources().getString(R.string.result_updateapk);
                    break;
                case 203:
                    resultToast = context.getResources().getString(R.string.result_updateloadfail);
                    break;
                case 204:
                    resultToast = context.getResources().getString(R.string.result_updatewritefail);
                    break;
                case 490:
                    resultToast = context.getResources().getString(R.string.result_errunknown);
                    break;
                case 500:
                    resultToast = context.getResources().getString(R.string.result_errserver);
                    break;
                case 400:
                    resultToast = context.getResources().getString(R.string.result_exception);
                    break;
                default:
                    resultToast = context.getResources().getString(R.string.result_fail);
                    break;
            }

            // Only codes that reach this line get the suffix: code 3 shows the overtime text
            // followed by "(3)".
            resultToast = resultToast + "(" + resultCode + ")";
        }

        // makeText creates the toast, and setView below replaces its view with the inflated
        // common_toast_layout, whose text view is given the same string.
        Toast toast = Toast.makeText(context, resultToast, Toast.LENGTH_SHORT);
        // CENTER gravity with zero offsets puts the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        LayoutInflater inflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflate.inflate(R.layout.common_toast_layout, null);
        TextView tv = (TextView) view.findViewById(R.id.common_toast_textview);
        tv.setText(resultToast);
        toast.setView(view);
        toast.show();
    }

    public void showToast(Context context, String message) {

        // Same fallback as showResultToast: null or the literal "null" shows the generic
        // server-busy text.
        if (message == null || message.equals("null"))
            message = "服务器开小差了，请稍后再试";

        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        LayoutInflater inflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflate.inflate(R.layout.common_toast_layout, null);
        TextView tv = (TextView) view.findViewById(R.id.common_toast_textview);
        tv.setText(message);
        toast.setView(view);
        toast.show();
    }

    public void showToast(Context context, int resId) {

        // Only this overload checks for a null context; it returns without showing anything.
        if (context == null)
            return;

        Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        LayoutInflater inflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflate.inflate(R.layout.common_toast_layout, null);
        TextView tv = (TextView) view.findViewById(R.id.common_toast_textview);
        // The text view resolves the same resource id that makeText was given.
        tv.setText(resId);
        toast.setView(view);
        toast.show();
    }
}
