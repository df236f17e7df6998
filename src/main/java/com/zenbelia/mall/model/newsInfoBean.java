/*
 * Mutable holder for one comment reply: its text, the replied-to author's name, and the replier's
 * name and avatar, set through the constructor or the individual setters.
 */
package com.zenbelia.mall.model;

public class newsInfoBean {
    /*
    * content	string	内容
		sender_author	string	被回复人作者名
		username	string	回复人名称
		head_pic	string	回复人头像
    * */
    private String content;
    private String sender_author;
    private String username;
    private String head_pic;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSender_author() {
        return sender_author;
    }

    public void setSender_author(String sender_author) {
        this.sender_author = sender_author;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }


    /**
     * Parameters follow the field order: content, replied-to author, replier name, then replier
     * avatar. All four are Strings, so a swapped pair is not caught at compile time.
     */
    public newsInfoBean(String content, String sender_author, String username, String head_pic) {
        this.content = content;
        this.sender_author = sender_author;
        this.username = username;
        this.head_pic = head_pic;
    }


}
