/*
 * One page of an emoji picker. setup gives it the target text field, the emoji names and a style,
 * and onCreateView builds a grid backed by EmojiAdapter. A tap either inserts the emoji as a span
 * at the cursor or, for the last cell, sends a delete key press to the field. setup must run
 * before the view is created, because the column count and item layout are read there and by the
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;

import xiao.com.hetang.R;

/**
 * Grid page of emoji icons
 */
public class EmojiPageFragment
        extends Fragment
        implements AdapterView.OnItemClickListener {
    String[] emojiNames;
    int itemLayout;
    BaseAdapter adapter = new EmojiAdapter(this);
    private int deleteIndex;
    LayoutInflater inflater;
    private int columnCount;
    private Context context;
    private EditText inputField;

    public void setup(Context context, EditText inputView, String[] emojiData, int style) {
        this.context = context;
        this.inputField = inputView;
        this.emojiNames = emojiData;
        // The last name in the array acts as the delete key: with 21 names, the cell at index 20
        // deletes. An empty array gives -1, which no cell matches.
        this.deleteIndex = emojiData.length - 1;

        // Only styles 1 and 2 set a layout and a column count; any other value leaves both at 0.
        switch (style) {
            case 2:
                this.itemLayout = R.layout.emoji_peach_item;
                this.columnCount = 7;
                break;
            case 1:
                this.itemLayout = R.layout.emoji_classical_item;
                this.columnCount = 7;
                break;
            default:
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Only the names come back from saved state; the delete index, layout, columns and
            // input field keep what setup gave them.
            emojiNames = savedInstanceState.getStringArray("emojiData");
        }
        this.inflater = inflater;
        View rootView = inflater.inflate(R.layout.emoji_gridview, container, false);
        GridView gridView = (GridView) rootView.findViewById(R.id.gridView);
        gridView.setOnItemClickListener(this);
        gridView.setNumColumns(columnCount);
        gridView.setAdapter(adapter);
        return rootView;
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArray("emojiData", emojiNames);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (id == deleteIndex) {
            // A press of the delete key, flagged as coming from the soft keyboard.
            KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
            inputField.dispatchKeyEvent(event);
        } else {
            // Here id equals the position (see EmojiAdapter.getItemId), so it indexes the names
            // directly.
            String name = (String) adapter.getItem((int) id);
            SpannableString ss = EmojiUtils.buildEmojiSpan(context, name);
            int pos = inputField.getSelectionStart();
            Editable textSource = inputField.getText();
            textSource.insert(pos, ss);
        }
    }


}
