package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;

import com.easemob.util.DensityUtil;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import xiao.com.hetang.R;

public class EmojiUtils {

    // Match from String "emoji_xxx"
    public static final String EMOJI_REGEX = "emoji_[\\d]{0,4}";

    static class EmojiSpan extends DynamicDrawableSpan {
        private Context context;
        private int resId;
        private int emojiSize = EmojiUtils.emojiSize;

        public EmojiSpan(Context context, int resId) {
            this.context = context;
            this.resId = resId;
        }

        @SuppressWarnings("deprecation")
        @Override
        public Drawable getDrawable() {
            // The size is the value in force when this span was created, whenever the drawable
            // is fetched.
            Drawable d = context.getResources().getDrawable(resId);
            // 表情图片的显示尺寸,小于等于0时使用默认尺寸
            int size;
            if (emojiSize <= 0) {
                size = context.getResources().getDimensionPixelSize(R.dimen.input_emoji_size);
            } else {
                size = DensityUtil.dip2px(context, emojiSize);
            }
            d.setBounds(0, 0, size, size);
            return d;
        }
    }

    // 表情图片的显示尺寸(dp),小于等于0时使用默认尺寸
    private static int emojiSize = 0;

    /**
     * The size is in dp, and 0 or less means the default dimension. It goes into a static field
     * that each EmojiSpan copies when it is created.
     */
    public static SpannableString buildSpannable(Context context, String input, int size) {
        // 设置表情的尺寸
        emojiSize = size;

        // Match the input string
        SpannableString mSpan = new SpannableString(input);
        Pattern p = Pattern.compile(EMOJI_REGEX, Pattern.CASE_INSENSITIVE);

        // Apply all the spans on the string
        try {
            applySpans(context, mSpan, p, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mSpan;
    }

    /**
     * Example: in "[emoji_1][emoji_2]" the first name spans 1..8, so the span covers 0..9
     * including the brackets. The call then recurses with fromIndex 8 and finds the next name at
     * 10.
     */
    public static void applySpans(Context context, SpannableString span, Pattern p, int fromIndex) throws Exception {
        Matcher m = p.matcher(span);

        while (m.find()) {
            // Match name of the emoji
            String name = m.group();

            // The recursive call rescans from the start and skips any match that begins before
            // fromIndex.
            if (m.start() < fromIndex)
                continue;

            int resId = getResIdByName(name);
            // Names without a resource are left as plain text.
            if (resId == 0)
                continue;

            int mEnd = m.start() + name.length();

            // The span also covers the brackets around the name
            span.setSpan(new EmojiSpan(context, resId), Math.max(m.start() - 1, 0),
                    Math.min(mEnd + 1, span.length()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // Each recursion level places one span and then stops its own loop, so the depth grows
            // by one per emoji.
            if (mEnd < span.length())
                applySpans(context, span, p, mEnd);

            break;
        }
    }

    /**
     * The bracketed form matches the one character on each side that applySpans includes in a
     * span. An unknown name gives an empty string.
     */
    public static SpannableString buildEmojiSpan(Context context, String name) {
        int resId = getResIdByName(name);

        SpannableString newEmoji;

        if (resId != 0) {
            String newName = "[" + name + "]";
            newEmoji = new SpannableString(newName);
            newEmoji.setSpan(new EmojiSpan(context, resId),
                    0,
                    newEmoji.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            newEmoji = new SpannableString("");
        }

        return newEmoji;
    }

    /**
     * Get id of a resource from name
     */
    public static int getResIdByName(String name) {
        // Returns 0 when R.drawable has no field with exactly this name. Callers treat 0 as "not
        // an emoji".
        int resid = 0;

        try {
            Field field = R.drawable.class.getDeclaredField(name);
            resid = Integer.parseInt(field.get(null).toString());
        } catch (NoSuchFieldException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
        }

        return resid;
    }
}
