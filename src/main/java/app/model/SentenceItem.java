package app.model;

/**
 * One row of SentenceListAdapter: an image with a title and content.
 */
public class SentenceItem {
    public int imageResId;
    public String title;
    public String content;

    public SentenceItem(int imageResId, String title, String content) {
        this.imageResId = imageResId;
        this.title = title;
        this.content = content;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
