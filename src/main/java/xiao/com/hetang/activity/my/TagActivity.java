/*
 * Tag editing screen with two TagViews: tags the user has chosen and tags they can still pick.
 * initData asks the presenter to load, and showTag fills both views and fades the content in.
 * Tapping a pickable tag moves it to the chosen view, up to MAX_TAG_COUNT, and deleting a chosen
 * tag moves it back. tagCount tracks the chosen view's size. Save, back and the back key all use
 * hasTagChanged: with no change the screen just finishes. After a successful save, onTagsSaved
 * returns the chosen names with RESULT_OK.
 */
package xiao.com.hetang.activity.my;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.List;

import me.kaede.tagview.TagView;

import unnamed.HobbyTagGroups;
import unnamed.HobbyTag;
import unnamed.OnTagClickListener;
import unnamed.OnTagDeleteListener;
import unnamed.ResourceHelper;
import unnamed.StyleConfig;
import unnamed.StyleFactory;
import unnamed.TagPresenter;
import unnamed.TagEditView;
import unnamed.ToastUtil;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.LoadingPageActivity;

public class TagActivity extends LoadingPageActivity implements
		OnTagDeleteListener, OnTagClickListener, TagEditView {

	/**
	 * The result extra is a String[] of the chosen tag names, and it is left out entirely when
	 * none are chosen.
	 */
	public static final String EXTRA_TAG = "tag";

	/**
	 * onTagSelected rejects a pick when tagCount equals this. updateTagCount writes "/9" as
	 * literal text, so the two must change together.
	 */
	public static final int MAX_TAG_COUNT = 9;

	@Bind(R.id.page_content)
	ScrollView mPageContent;
	@Bind(R.id.text_tag_num)
	TextView mTagNum;
	@Bind(R.id.text_my_tag_hint)
	TextView mTagHint;
	@Bind(R.id.selected_tag)
	TagView mSelectedTag;

	@Bind(R.id.unselect_tag)
	TagView mUnselectedTag;

	private TagPresenter tagPresenter;

	/**
	 * These are the chosen tags as loaded, and they are the baseline for hasTagChanged. The field
	 * stays null until showTag runs.
	 */
	private List<HobbyTag> originalTags;

	/**
	 * This must equal the number of tags in mSelectedTag. It is set from the loaded list and then
	 * moved up or down by one for each pick or delete.
	 */
	private int tagCount;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_tag;
	}

	@Override
	protected void initData() {
		setCustomTitle("我的标签");
		tagPresenter=new TagPresenter(this);
		tagPresenter.loadTags();
		mSelectedTag.setOnTagDeleteListener(this);
		mUnselectedTag.setOnTagClickListener(this);
	}



	@OnClick(R.id.btn_save)
	public void onSave() {
		if (hasTagChanged()) {
			tagPresenter.saveTags(mSelectedTag.getTags());
		} else {
			finish();
		}
	}

	@Override
	public void showTag(HobbyTagGroups tagGroups) {
		// The selected list fills the selected view and the unselected list fills the unselected
		// one. An empty or null list leaves its view untouched.
		originalTags = tagGroups.selected;
		if (originalTags != null && originalTags.size() > 0) {
			tagCount = originalTags.size();
			updateTagCount(tagCount);
			mTagHint.setVisibility(View.GONE);
			for (HobbyTag tag : originalTags) {
				mSelectedTag
						.addTag(StyleFactory.createBlueStyle(tag.tag, TAG_TEXT_SIZE));
			}
		}
		List<HobbyTag> popularTags = tagGroups.unselected;
		if (popularTags != null && popularTags.size() > 0) {
			mUnselectedTag.setClickable(true);
			for (HobbyTag tag : popularTags) {
				mUnselectedTag.addTag(StyleFactory.createOutlinedStyle(tag.tag,
								TAG_TEXT_SIZE));
			}
		}
		// The loading page fades out over 500 ms while the content fades from alpha 0 to 1 over
		// 700 ms.
		fadeOutLoadingPage(500);
		mPageContent.setVisibility(View.VISIBLE);
		ObjectAnimator.ofFloat(mPageContent, "alpha", 0, 1).setDuration(700).start();
	}

	@Override
	public void onTagsSaved() {
		ToastUtil.showLongText(activity, "更新成功");
		List<StyleConfig> tagsParam = mSelectedTag.getTags();
		Intent intent = new Intent();
		// With no chosen tags the intent has no EXTRA_TAG at all, so the caller must treat a
		// missing extra as an empty list.
		if (tagsParam.size() > 0) {
			String[] tag = new String[tagsParam.size()];
			for (int i = 0; i < tagsParam.size(); i++) {
				tag[i] = tagsParam.get(i).tag;
			}
			intent.putExtra(EXTRA_TAG, tag);
		}
		setResult(RESULT_OK, intent);
		finish();
	}



	@Override
	public void onTagSelected(StyleConfig tag, int position) {
		mTagHint.setVisibility(View.GONE);
		// For example, with 9 tags already chosen a tap shows the limit toast, and the tapped tag
		// stays in the pickable view.
		if (tagCount == MAX_TAG_COUNT) {
			ToastUtil.showShortHint(activity, "最多设置9个标签");
		} else {
			tagCount++;
			updateTagCount(tagCount);
			mUnselectedTag.remove(position);
			mSelectedTag.addTag(StyleFactory.createBlueStyle(tag.tag,
					TAG_TEXT_SIZE));
		}
	}

	@Override
	public void onTagDeleted(StyleConfig tag, int position) {
		// The deleted tag goes back to the end of the pickable view, not to its old position.
		tagCount--;
		updateTagCount(tagCount);
		mUnselectedTag.addTag(StyleFactory.createOutlinedStyle(tag.tag,
				TAG_TEXT_SIZE));
		if (tagCount == 0) {
			mTagHint.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Compares by tag text only and ignores order: original [a,b] against new [b,a] gives false,
	 * against [a,c] gives true because b is missing, and any difference in size gives true.
	 */
	private boolean hasTagChanged() {
		List<StyleConfig> newTags = mSelectedTag.getTags();
		// no tags loaded yet or none returned
		if (originalTags == null) {
			// If nothing was loaded, any chosen tag counts as a change.
			return newTags.size() > 0;
		}
		boolean stillSelected = true;
		if (newTags.size() == originalTags.size()) {
			for (HobbyTag preTag : originalTags) {
				String originalTag = preTag.tag;
				stillSelected = false;
				for (StyleConfig curTag : newTags) {
					if (originalTag.equals(curTag.tag)) {
						stillSelected = true;
						break;
					}
				}
				if (!stillSelected) {
					return true;
				}
			}
		} else {
			return true;
		}
		return false;
	}

	private void updateTagCount(int count) {
		mTagNum.setText("已选标签 " + count + "/9");
	}

	@Override
	public boolean onBackClick() {
		// With unsaved changes this does not finish; it only asks with the tag_quit text before
		// deferring to the base class.
		if (hasTagChanged()) {
			showQuitDialog(ResourceHelper.getString(activity, R.string.tag_quit),
					"我的标签");
		} else {
			finish();
		}
		return super.onBackClick();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Only the first back-key event is handled here and consumed. Repeats from a held key and
		// all other keys go to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (hasTagChanged()) {
				showQuitDialog(ResourceHelper.getString(activity, R.string.tag_quit),
						"我的标签");
			} else {
				finish();
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * One text size is shared by the chosen (blue) and pickable (outlined) tag styles.
	 */
	private static final float TAG_TEXT_SIZE = 14f;
}
