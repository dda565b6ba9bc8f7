package com.alsabex.api.model.newsfeed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Social data of a feed article: how many liked it, whether the user did, and which of the
 * user's friends did.
 */
public class NewsFeedArticleMetadataModel implements Serializable {

    @SerializedName("likes")
    public int likes;

    @SerializedName("is_liked")
    public boolean isLiked;

    @SerializedName("friend_likes")
    public List<String> friendLikes;
}
