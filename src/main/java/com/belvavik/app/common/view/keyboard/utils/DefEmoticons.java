/*
 * Holds a fixed, process-wide table that maps bracketed emoticon tokens to drawable resource IDs
 * in the R.mipmap group, filled once by a static initializer when the class is first used. Callers
 * read the map directly through the public static field. There are no methods, so lookup,
 * iteration and any turning of text into images happen in the code that reads sQqEmoticonHashMap.
 */
package com.belvavik.app.common.view.keyboard.utils;

import com.belvavik.app.common.R;

import java.util.HashMap;

/**
 * Has no instance state or methods; all of its content lives in the static field below.
 */
public class DefEmoticons {
    /**
     * Each key is the full token including the square brackets, so looking up "[ok]" finds
     * R.mipmap.emoji_07 while "ok" gives null, as HashMap.get does for any absent key. The
     * reference is final, but the map is an ordinary HashMap, so iterating it does not follow the
     * insertion order below.
     */
    public static final HashMap<String, Integer> sQqEmoticonHashMap;

    static {
        // Each put below adds one entry. A key repeated later would silently replace the earlier
        // resource instead of adding a second entry, so a new token must differ from all existing
        // ones.
        sQqEmoticonHashMap = new HashMap<>();
        // Keys mix Chinese words with ASCII text such as "[100分]" and "[ok]". Matching is exact
        // and case-sensitive, so "[OK]" would not be found.
        sQqEmoticonHashMap.put("[跑步]", R.mipmap.emoji_00);
        sQqEmoticonHashMap.put("[走路]", R.mipmap.emoji_01);
        sQqEmoticonHashMap.put("[骑车]", R.mipmap.emoji_02);
        sQqEmoticonHashMap.put("[大便]", R.mipmap.emoji_03);
        sQqEmoticonHashMap.put("[100分]", R.mipmap.emoji_04);
        sQqEmoticonHashMap.put("[拳头]", R.mipmap.emoji_05);
        sQqEmoticonHashMap.put("[挥手]", R.mipmap.emoji_06);
        sQqEmoticonHashMap.put("[ok]", R.mipmap.emoji_07);
        sQqEmoticonHashMap.put("[棒]", R.mipmap.emoji_08);
        sQqEmoticonHashMap.put("[鄙视]", R.mipmap.emoji_09);
        sQqEmoticonHashMap.put("[鼓掌]", R.mipmap.emoji_10);
        sQqEmoticonHashMap.put("[生气]", R.mipmap.emoji_11);
        sQqEmoticonHashMap.put("[开心]", R.mipmap.emoji_12);
        sQqEmoticonHashMap.put("[好吃]", R.mipmap.emoji_13);
        sQqEmoticonHashMap.put("[舒服]", R.mipmap.emoji_14);
        sQqEmoticonHashMap.put("[美女]", R.mipmap.emoji_15);
        sQqEmoticonHashMap.put("[酷]", R.mipmap.emoji_16);
        sQqEmoticonHashMap.put("[奸笑]", R.mipmap.emoji_17);
        sQqEmoticonHashMap.put("[亲嘴]", R.mipmap.emoji_18);
        sQqEmoticonHashMap.put("[吐舌]", R.mipmap.emoji_19);
        sQqEmoticonHashMap.put("[鬼脸]", R.mipmap.emoji_20);
        sQqEmoticonHashMap.put("[嘚瑟]", R.mipmap.emoji_21);
        sQqEmoticonHashMap.put("[失望]", R.mipmap.emoji_22);
        sQqEmoticonHashMap.put("[未知]", R.mipmap.emoji_23);
        sQqEmoticonHashMap.put("[困]", R.mipmap.emoji_24);
        sQqEmoticonHashMap.put("[麻烦]", R.mipmap.emoji_25);
        sQqEmoticonHashMap.put("[咧牙笑]", R.mipmap.emoji_26);
        sQqEmoticonHashMap.put("[哭]", R.mipmap.emoji_27);
        sQqEmoticonHashMap.put("[惊讶]", R.mipmap.emoji_28);
        sQqEmoticonHashMap.put("[哦]", R.mipmap.emoji_29);
        sQqEmoticonHashMap.put("[满意]", R.mipmap.emoji_30);
        sQqEmoticonHashMap.put("[白眼]", R.mipmap.emoji_31);
        sQqEmoticonHashMap.put("[受伤]", R.mipmap.emoji_32);
        sQqEmoticonHashMap.put("[思考]", R.mipmap.emoji_33);
        sQqEmoticonHashMap.put("[大笑]", R.mipmap.emoji_34);
        sQqEmoticonHashMap.put("[高兴]", R.mipmap.emoji_35);
        sQqEmoticonHashMap.put("[破涕为笑]", R.mipmap.emoji_36);
        // The resource suffixes are not contiguous: emoji_36 is followed by emoji_39, and later
        // lines skip other numbers too, so a key's resource cannot be worked out from its position
        // in this list.
        sQqEmoticonHashMap.put("[尴尬地笑]", R.mipmap.emoji_39);
        sQqEmoticonHashMap.put("[开怀大笑]", R.mipmap.emoji_40);
        sQqEmoticonHashMap.put("[天使]", R.mipmap.emoji_41);
        sQqEmoticonHashMap.put("[眨眼]", R.mipmap.emoji_42);
        sQqEmoticonHashMap.put("[呆]", R.mipmap.emoji_43);
        sQqEmoticonHashMap.put("[无语]", R.mipmap.emoji_45);
        sQqEmoticonHashMap.put("[流汗]", R.mipmap.emoji_46);
        sQqEmoticonHashMap.put("[失落]", R.mipmap.emoji_47);
        sQqEmoticonHashMap.put("[难过]", R.mipmap.emoji_48);
        sQqEmoticonHashMap.put("[崩溃]", R.mipmap.emoji_49);
        sQqEmoticonHashMap.put("[飞吻]", R.mipmap.emoji_51);
        sQqEmoticonHashMap.put("[认真]", R.mipmap.emoji_53);
        sQqEmoticonHashMap.put("[愤怒]", R.mipmap.emoji_54);
        sQqEmoticonHashMap.put("[流鼻涕]", R.mipmap.emoji_55);
        sQqEmoticonHashMap.put("[皱眉]", R.mipmap.emoji_56);
        sQqEmoticonHashMap.put("[气愤]", R.mipmap.emoji_57);
        sQqEmoticonHashMap.put("[惊呆]", R.mipmap.emoji_60);
        sQqEmoticonHashMap.put("[害怕]", R.mipmap.emoji_61);
        sQqEmoticonHashMap.put("[烦躁]", R.mipmap.emoji_62);
        sQqEmoticonHashMap.put("[惊恐]", R.mipmap.emoji_63);
        sQqEmoticonHashMap.put("[恐惧]", R.mipmap.emoji_64);
        sQqEmoticonHashMap.put("[闭眼]", R.mipmap.emoji_65);
        sQqEmoticonHashMap.put("[脸红]", R.mipmap.emoji_66);
        sQqEmoticonHashMap.put("[睡觉]", R.mipmap.emoji_67);
        sQqEmoticonHashMap.put("[无表情]", R.mipmap.emoji_69);
        sQqEmoticonHashMap.put("[感冒]", R.mipmap.emoji_70);
        sQqEmoticonHashMap.put("[兔牙]", R.mipmap.emoji_71);
        sQqEmoticonHashMap.put("[可爱]", R.mipmap.emoji_72);
        sQqEmoticonHashMap.put("[发烧]", R.mipmap.emoji_73);
        sQqEmoticonHashMap.put("[不开心]", R.mipmap.emoji_74);
        sQqEmoticonHashMap.put("[微笑]", R.mipmap.emoji_75);
        sQqEmoticonHashMap.put("[倒转]", R.mipmap.emoji_76);
        sQqEmoticonHashMap.put("[举手]", R.mipmap.emoji_77);
        sQqEmoticonHashMap.put("[不要]", R.mipmap.emoji_78);
        sQqEmoticonHashMap.put("[鞠躬]", R.mipmap.emoji_80);
        sQqEmoticonHashMap.put("[不看]", R.mipmap.emoji_81);
        sQqEmoticonHashMap.put("[不听]", R.mipmap.emoji_82);
        sQqEmoticonHashMap.put("[不说]", R.mipmap.emoji_83);
        sQqEmoticonHashMap.put("[闭嘴]", R.mipmap.emoji_84);
        sQqEmoticonHashMap.put("[钱]", R.mipmap.emoji_85);
        sQqEmoticonHashMap.put("[举双手]", R.mipmap.emoji_86);
        sQqEmoticonHashMap.put("[拜托]", R.mipmap.emoji_87);
        sQqEmoticonHashMap.put("[肌肉]", R.mipmap.emoji_88);
        sQqEmoticonHashMap.put("[摇滚]", R.mipmap.emoji_89);
        sQqEmoticonHashMap.put("[汽车]", R.mipmap.emoji_90);
        sQqEmoticonHashMap.put("[咖啡]", R.mipmap.emoji_91);
        sQqEmoticonHashMap.put("[太阳]", R.mipmap.emoji_92);
        sQqEmoticonHashMap.put("[多云]", R.mipmap.emoji_93);
        sQqEmoticonHashMap.put("[伞]", R.mipmap.emoji_94);
        sQqEmoticonHashMap.put("[下雨]", R.mipmap.emoji_95);
        sQqEmoticonHashMap.put("[雪人]", R.mipmap.emoji_96);
    }
}
