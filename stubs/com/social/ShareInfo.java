// Stand-in for the social SDK's com.social.ShareInfo: what a link share carries.
package com.social;

public class ShareInfo {
    public int defaultImage;
    public String targetUrl;
    public String content;
    public String title;
}
