package app.leaderboard;

import com.alsabex.api.model.account.LeaderBoardModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the leaderboard response: the "top_leaders" and "other_leaders" arrays, each entry giving
 * the user's "position" in that board. A missing array gives an empty list.
 */
public class LeaderBoardParser {
    public final List<LeaderBoardModel> topLeaders;
    public final List<LeaderBoardModel> otherLeaders;

    public LeaderBoardParser(JSONObject json) {
        topLeaders = parse(json.optJSONArray("top_leaders"));
        otherLeaders = parse(json.optJSONArray("other_leaders"));
    }

    private static List<LeaderBoardModel> parse(JSONArray array) {
        List<LeaderBoardModel> models = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    models.add(new LeaderBoardModel(item.optInt("position")));
                }
            }
        }
        return models;
    }
}
