/*
 * Turns the SENTENCES table into OfficialData records, one per sentence, saved in table order.
 * Column 0 of each row is the theme name, which goes into classes, and the row's 1-based index
 * goes into src.
 */
package app.shared.module.core.util;

import com.vr9.cv62.tvl.bean.OfficialData;

/**
 * Seeds the sentences of the seven home-screen themes. Each theme uses one widget art, src
 * "1" to "7", in the order below.
 */
public class DataInitUtil {

    /**
     * Each row holds the theme name followed by its sentences. Adding or removing a sentence
     * shifts the nameId of every later sentence.
     */
    public static final String[][] SENTENCES = {
            {"积极乐观", "今天的努力，是明天的底气。", "风雨之后，总会有光。", "每一个清晨，都是重新开始的机会。"},
            {"恰似爱情", "遇见你，是我所有美好的开始。", "想和你看每一个日落。", "你在，风景就在。"},
            {"星辰落海", "星星落进海里，变成了温柔的浪。", "夜空很远，心事很近。", "把星光装进口袋，慢慢走回家。"},
            {"人间美好", "一碗热汤，一盏灯，就是人间。", "街角的花开了，春天没有失约。", "平凡的日子，也有闪闪发光的瞬间。"},
            {"叶落成诗", "秋风写信，落叶回信。", "一片叶子落下，整个季节都安静了。", "把旧时光折成书签，夹在秋天里。"},
            {"花间一壶酒", "花间一壶酒，且与清风饮。", "月色正好，何必醉归。", "半盏清茶半盏酒，一半清醒一半醉。"},
            {"英文专区", "Stay hungry, stay foolish.", "Every day is a second chance.", "Little by little, a little becomes a lot."}
    };

    public static void initOfficialData() {
        // A single counter runs across all themes, so the nameIds cover the whole table without
        // repeats.
        int nameId = 0;
        for (int theme = 0; theme < SENTENCES.length; theme++) {
            // The loop starts at 1 to skip the theme name in column 0.
            for (int i = 1; i < SENTENCES[theme].length; i++) {
                OfficialData data = new OfficialData();
                // The pre-increment makes the first id "1". With three sentences per theme, the
                // first sentence of theme index 2 gets "7".
                data.nameId = String.valueOf(++nameId);
                data.text = SENTENCES[theme][i];
                data.src = String.valueOf(theme + 1);
                data.classes = SENTENCES[theme][0];
                data.save();
            }
        }
    }
}
