/*
 * Builds a bottom sheet of three TextView rows in a white vertical LinearLayout, on a full-width
 * window pinned to the bottom. Each choice row reports its index to the registered listener, which
 * must then close the sheet itself; with no listener, a tap only dismisses the sheet. The cancel
 * row and a touch outside the sheet only dismiss it.
 */
package xiao.com.hetang.dialog.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A sheet at the bottom of the screen offering "拍照" (item 1), "从相册选择" (item 2) and "取消".
 */
public class PhotoPickerDialog extends Dialog {
    public static final int ITEM_CAMERA = 1;
    public static final int ITEM_GALLERY = 2;

    private OnItemSelectedListener listener;

    public PhotoPickerDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(createItem(activity, "拍照", ITEM_CAMERA, density));
        content.addView(createItem(activity, "从相册选择", ITEM_GALLERY, density));
        // Index 0 makes createItem attach no listener, so the dismiss listener set just below is
        // the only one on this row.
        TextView cancel = createItem(activity, "取消", 0, density);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.addView(cancel);
        setContentView(content);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // Full screen width, with the height of the content: three rows of 48 dp each.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView createItem(Activity activity, String text, final int index, float density) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setTextSize(16);
        item.setTextColor(Color.DKGRAY);
        item.setGravity(Gravity.CENTER);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        // Only positive indexes get a click listener. The index is final so that the anonymous
        // listener can capture it.
        if (index > 0) {
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after construction still
                    // takes effect.
                    if (listener != null)
                        listener.onItemSelected(index);
                    else
                        dismiss();
                }
            });
        }
        return item;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Gets the chosen item: 1 camera, 2 gallery. The listener closes the dialog itself.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex);
    }
}
