// Stand-in for ShareSDK's Platform (share service: not rebuilt): a platform's name and the
// parameters of one share.
package cn.sharesdk.framework;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * In this stub the values sit in public fields and only setters exist, while ShareSDK's
     * ShareParams keeps them in a map and also offers getters.
     */
    public static class ShareParams {
        public String title;
        public String titleUrl;
        public String text;
        public String imageUrl;
        public String url;
        public String comment;
        public String site;
        public String siteUrl;
        public int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
