// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.dialog.QMUIDialog): a platform Dialog showing a
// title, a message and a row of action buttons; a button calls its listener with the dialog and
// its index.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class MessageDialogBuilder {

        private final Context context;
        private String title;
        private CharSequence message;
        private final List<CharSequence> actionTexts = new ArrayList<>();
        private final List<QMUIDialogAction.ActionListener> listeners = new ArrayList<>();

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /** iconRes 和 prop（按钮样式）不使用 */
        public MessageDialogBuilder addAction(int iconRes, CharSequence text, int prop, QMUIDialogAction.ActionListener listener) {
            actionTexts.add(text);
            listeners.add(listener);
            return this;
        }

        public QMUIDialog create() {
            QMUIDialog dialog = new QMUIDialog(context);
            int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(pad, pad, pad, pad / 2);
            if (title != null) {
                TextView titleTv = new TextView(context);
                titleTv.setText(title);
                titleTv.setTextColor(Color.BLACK);
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                root.addView(titleTv);
            }
            // The message view is added even when the message is null or empty, which leaves a
            // blank padded row, while the library's builder adds it only for a non-empty message.
            TextView messageTv = new TextView(context);
            messageTv.setText(message);
            messageTv.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(messageTv);
            LinearLayout actions = new LinearLayout(context);
            actions.setGravity(Gravity.END);
            for (int i = 0; i < actionTexts.size(); i++) {
                TextView action = new TextView(context);
                action.setText(actionTexts.get(i));
                action.setTextColor(0xFF2D8CF0);
                action.setPadding(pad, pad / 2, 0, pad / 2);
                int index = i;
                action.setOnClickListener(v -> listeners.get(index).onClick(dialog, index));
                actions.addView(action);
            }
            root.addView(actions);
            dialog.setContentView(root);
            return dialog;
        }
    }
}
