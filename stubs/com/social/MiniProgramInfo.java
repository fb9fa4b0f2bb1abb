// Stand-in for the social SDK's com.social.MiniProgramInfo: what a WeChat mini program share carries.
package com.social;

public class MiniProgramInfo {
    public String path;
    public String title;
    public String description;
    public String url;
    public String webpageUrl;
    public byte[] thumbData;
}
