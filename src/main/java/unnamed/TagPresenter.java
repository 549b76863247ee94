package unnamed;

import java.util.ArrayList;
import java.util.List;

import xiao.com.hetang.activity.my.TagActivity;

/**
 * Presenter that manages hobby/interest tag loading and saving.
 */
public class TagPresenter extends BasePresenter {

    TagEditView view;
    private HobbyTagPresenter service;

    public TagPresenter(TagActivity view) {
        super(view);
        this.view = view;
        service = new HobbyTagPresenter(view);
    }

    /**
     * Loading goes through the service's loadHobbyTags call; TagLoadCallback handles the result.
     */
    public void loadTags() {
        service.loadHobbyTags(new TagLoadCallback(this));
    }

    public void saveTags(List<StyleConfig> tagList) {
        if (tagList == null) {
            return;
        }

        // Each config becomes a hobby tag by name with the flag true; an empty list still submits
        // an empty tag list.
        List<HobbyTag> hobbyTags = new ArrayList<>();
        for (StyleConfig config : tagList) {
            hobbyTags.add(new HobbyTag(config.tag, true));
        }
        service.submitHobbyTags(hobbyTags, new TagSaveCallback(this, context));
    }
}
