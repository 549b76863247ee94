/*
 * Adapter that draws a fragment's emoji names as a grid of icons. It reads the name array, the
 * inflater and the item layout straight from the owning EmojiPageFragment on each call, so that
 * fragment must have been set up and its view created before the grid asks for items.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import xiao.com.hetang.R;

/**
 * adapter for show emoji list
 */
class EmojiAdapter
        extends
        BaseAdapter {
    final EmojiPageFragment fragment;
    EmojiAdapter(EmojiPageFragment emojiPageFragment){
        fragment = emojiPageFragment;
    }
    @Override
    public int getCount() {
        return fragment.emojiNames.length;
    }
    @Override
    public Object getItem(int position) {
        return fragment.emojiNames[position];
    }
    @Override
    public long getItemId(int position) {
        // The id equals the position, and the fragment's click handler compares it with its delete
        // index.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = fragment.inflater.inflate(fragment.itemLayout, parent, false);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int resId = EmojiUtils.getResIdByName(fragment.emojiNames[position]);
        holder.icon.setBackgroundResource(resId);
        return convertView;
    }

    class ViewHolder {
        public View icon;
    }
}
