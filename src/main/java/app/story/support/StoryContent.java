/*
 * Kanda names and per-kanda story titles, read by index from the screens.
 */
package app.story.support;

import app.table.LabelTable;

/**
 * Names the kandas and the story titles of each. subjects[i][j] is the title of story j of kanda
 * i, and StoryObjects.objects[i][j] is its text.
 */
public abstract class StoryContent
{
    /**
     * Same array object as LabelTable.labels, not a copy.
     */
    public static final String[] categories = LabelTable.labels;

    /**
     * One row per kanda; StoryActivityTest requires it to match categories in length.
     */
    public static final String[][] subjects = {
        {"राम का जन्म", "सीता स्वयंवर"},
        {"कैकेयी के दो वर", "भरत की खड़ाऊँ"},
        {"शूर्पणखा", "सीता हरण"},
        {"हनुमान से भेंट", "बालि वध"},
        {"समुद्र लाँघना", "अशोक वाटिका"},
        {"राम सेतु", "रावण वध"},
        {"सीता का वनवास", "लव और कुश"}
    };
}
