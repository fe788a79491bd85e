/*
 * Holds static configuration for the app: string keys for stored or passed values, app
 * identifiers, and three fixed lists built once in the static initializer. The initializer first
 * creates the shared INSTANCE. It then builds two lists of 30 short phrases written in a pet's
 * voice, and finally five training entries. The instance getters only hand back those static
 * lists.
 */
package unnamed;

import com.ralvitec.animal.mmgcyfyq.R;
import com.ralvitec.animal.mmgcyfyq.bean.DrillAnimalBean;

import java.util.Arrays;
import java.util.List;

/**
 * 配置表
 */
public final class AppConfig {
    public static final String TYPE_KEY = "type";

    //用户隐私协议
    public static final String PRIVACY_AGREEMENT_KEY = "privacy_user_agreement";

    public static final String TITLE_KEY = "title";

    public static final String PERMISSION_STATUS_KEY = "premission_status";

    //清单列表
    public static final String DETAILED_LIST_KEY = "detailed_list_agreement";

    public static final String URL_KEY = "url";

    public static final String APP_CODE = "0000000000";

    public static final String APP_NAME = "mmgcyfyq";

    //第三方SDK清单列表
    public static final String SDK_LIST_KEY = "sdk_list_agreement";

    //备案查询
    public static final String BEIAN_URL = "https://beian.miit.gov.cn/#/Integrated/recordQuery";

    public static final String AGREEMENT_STATUS_KEY = "agreement_status";

    public static final String APP_AGREEMENT_KEY = "app_user_agreement";

    /**
     * Assigned in the static block, so it is set before any other code can reach AppConfig.
     */
    public static final AppConfig INSTANCE;

    public static final List<DrillAnimalBean> DRILL_ANIMALS;

    /**
     * Instance getter over a static list, reached through INSTANCE. The list comes from
     * Arrays.asList, so it is fixed-size and add or remove calls throw
     * UnsupportedOperationException.
     */
    public final List<DrillAnimalBean> getDrillAnimals() {
        return DRILL_ANIMALS;
    }

    public final static List<String> ANIMAL_LINES;

    public final List<String> getAnimalLinesAlt() {
        return ANIMAL_LINES_ALT;
    }

    public final static List<String> ANIMAL_LINES_ALT;

    public final List<String> getAnimalLines() {
        return ANIMAL_LINES;
    }

    static {
        AppConfig config = new AppConfig();
        INSTANCE = config;
        // Each phrase array holds 30 entries, so valid indexes run from 0 to 29.
        String[] lines = new String[]{"喂，你看我一下嘛～想跟你贴贴", "快开罐罐！我等不及要吃啦", "别碰我的尾巴！我会生气的", "趴在你怀里好舒服呀，超安心的", "那只小鸟别跑！我盯着你呢", "有没有小伙伴呀？我有点孤单", "离我远点！再过来我就挠你啦", "多摸我一会儿嘛，我超喜欢的", "你在哪儿呀？快出来陪我", "像小时候在妈妈身边一样，好幸福呀", "你刚回来呀？快陪我在沙发上待会儿", "我的厕所呢？急死我啦", "地上有小虫子！快帮我盯着它", "抱得我有点闷，放我下来好不好", "是小鱼干的味道！快给我尝一口", "疼疼疼！我的爪子被夹到了", "门怎么关啦？我想进去跟你待着", "今天的猫粮不好吃，换个口味呗", "再把逗猫棒举高点！我能抓到", "好困呀，我要找个暖和的地方睡会儿", "别碰我！我还没把毛舔干净呢", "这是谁呀？怎么跟我长得一样", "你是不是要拿我的零食啦？", "别剪我的毛！剪完不好看了", "睡了好香，伸个懒腰真舒服", "窗外那东西在动！是什么呀", "帮我扶一把嘛，我跳不上去", "别欺负我！我要躲到你身后", "猫草真好吃，吃完肚子好舒服", "晚上真精神！快来跟我一起玩"};
        ANIMAL_LINES = Arrays.asList(lines);
        // Reusing the local variable does not change the first list: Arrays.asList wrapped the
        // earlier array object, so ANIMAL_LINES keeps its original 30 phrases.
        lines = new String[]{"门口有人路过！我帮你盯着呢", "你回来啦！好想你呀，快摸我", "我不是故意打翻水杯的… 别骂我好不好", "一个人好无聊呀，快陪我玩球", "你看这个玩具！快跟我一起玩嘛", "我脚好疼呀… 你快帮我看看", "这是我的零食！不许碰", "我有点怕高，放我下来好不好", "你是谁呀？别靠近我家", "今天玩得好开心，晚安啦", "快递员又来了！我得盯着他走", "好响呀！我有点怕，躲你后面行不行", "摸肚子好舒服呀，再摸一会儿嘛", "到散步时间啦！快带我出去", "那只狗在那边！我想跟它玩", "这个骨头太香啦，我要慢慢啃", "那是我的玩具！快还给我", "你别光打电话呀，看看我嘛", "外面下雨了，不能散步好难过", "有松鼠跑过去啦！我要去追", "我不想洗澡！洗完毛湿湿的好不舒服", "是狗粮的声音！我要吃饭啦", "我知道错了，你别过来凶我好不好", "你怎么抱它不抱我！我也要抱", "刚刚没接住，再扔一次我肯定能接到", "那个车声音好大！我也想叫两声", "我的小皮球呢？找不到没法睡觉呀", "剪指甲好疼，能不能轻点呀", "你穿外套是不是要出门？带我一起去", "这个苹果真甜！再给我一块好不好"};
        ANIMAL_LINES_ALT = Arrays.asList(lines);
        // Each training entry pairs a label with the drill image and result image of the same
        // number, 1 through 5.
        DrillAnimalBean waitDrill = new DrillAnimalBean("等待训练", R.mipmap.drill_1, R.mipmap.drill_result_1);
        DrillAnimalBean sitDrill = new DrillAnimalBean("坐下训练", R.mipmap.drill_2, R.mipmap.drill_result_2);
        DrillAnimalBean shakeDrill = new DrillAnimalBean("握手训练", R.mipmap.drill_3, R.mipmap.drill_result_3);
        DrillAnimalBean outdoorRecallDrill = new DrillAnimalBean("户外召回训练", R.mipmap.drill_4, R.mipmap.drill_result_4);
        DrillAnimalBean nestRecallDrill = new DrillAnimalBean("回窝召回训练", R.mipmap.drill_5, R.mipmap.drill_result_5);
        // List order fixes each entry's position, so index 0 is waitDrill and index 4 is
        // nestRecallDrill.
        DRILL_ANIMALS = Arrays.asList(new DrillAnimalBean[]{waitDrill, sitDrill, shakeDrill, outdoorRecallDrill, nestRecallDrill});
    }

}
