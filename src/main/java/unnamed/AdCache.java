/*
 * ApiService.requestAppConfig saves the config through save, and every getter re-reads and
 * re-parses the stored JSON, so each call reflects the last save. The narrower getters go through
 * getMatchAppBean and give null, or 0 for the channel status, when it has no bean.
 */
package unnamed;

import com.google.gson.Gson;
import com.kotlin.core.bean.KeyBehavios;
import com.kotlin.core.bean.KeyBehaviosList;
import com.kotlin.core.bean.LoadStrBean;
import com.kotlin.core.bean.MatchAppBean;

import java.util.ArrayList;

/** The ad config the server delivered, kept in the store until the next one arrives. */
public class AdCache {
    public static final String KEY_MATCH_APP = "match_app_bean";
    /**
     * Eagerly created and holding no fields, so the one instance only groups calls over PrefStore.
     */
    private static final AdCache INSTANCE = new AdCache();

    public static AdCache getInstance() {
        return INSTANCE;
    }

    public void save(MatchAppBean matchAppBean) {
        PrefStore.put(KEY_MATCH_APP, new Gson().toJson(matchAppBean));
    }

    public MatchAppBean getMatchAppBean() {
        // Gives a fresh bean per call; getLoadStrBean and the other getters each trigger their own
        // read and parse.
        return JsonUtil.getInstance().fromJson(PrefStore.getString(KEY_MATCH_APP), MatchAppBean.class);
    }

    /** The config's adLoadStr, parsed. */
    public LoadStrBean getLoadStrBean() {
        MatchAppBean matchAppBean = getMatchAppBean();
        // A missing config or an empty adLoadStr returns null before the nested JSON is parsed.
        if (matchAppBean == null || StrUtil.isEmpty(matchAppBean.getAdLoadStr())) {
            return null;
        }
        return JsonUtil.getInstance().fromJson(matchAppBean.getAdLoadStr(), LoadStrBean.class);
    }

    public String getFirstEcpm() {
        MatchAppBean matchAppBean = getMatchAppBean();
        return matchAppBean == null ? null : matchAppBean.getFirstEcpm();
    }

    public KeyBehavios getArouBehavios() {
        MatchAppBean matchAppBean = getMatchAppBean();
        return matchAppBean == null ? null : matchAppBean.getArouBehavios();
    }

    public ArrayList<KeyBehaviosList> getKeyBehaviosList() {
        MatchAppBean matchAppBean = getMatchAppBean();
        return matchAppBean == null ? null : matchAppBean.getKeyBehaviosList();
    }

    public int getChannelStatus() {
        LoadStrBean loadStrBean = getLoadStrBean();
        // Example: a stored adLoadStr with channelSwitch.channelSwitchStatus 1 gives 1; no
        // channelSwitch, no adLoadStr or no config gives 0.
        return loadStrBean == null || loadStrBean.getChannelSwitch() == null ? 0 : loadStrBean.getChannelSwitch().getChannelSwitchStatus();
    }
}
