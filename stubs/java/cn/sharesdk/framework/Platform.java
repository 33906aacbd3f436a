/*
 * Stand-in for ShareSDK's platform: a name and the params of one share.
 */
package cn.sharesdk.framework;

public class Platform {
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public static class ShareParams {
        private String text;

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return this.text;
        }

        @Override
        public String toString() {
            return "text=" + this.text;
        }
    }
}
