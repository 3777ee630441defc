/*
 * Binds map items holding "title" and "content" strings to two-text rows and colors parts of the
 * content red according to a keyword string, the form type and the row position. getView reuses
 * rows through a tagged ViewHolder, builds a SpannableString from the content and then picks one
 * highlighting rule. For form types "001" and "113" the keywords are two comma lists joined by
 * '+', while for "002" and "108" they are a single comma list. The private helpers turn a keyword
 * match into span offsets in the full content: highlightSegment handles the first occurrence in a
 * string, entryStart finds an entry of a comma list and highlightSegments handles ';'-separated
 * 'a+b' segments. Spans are rebuilt on every bind, and the rule chosen depends on the row's index
 * in the list.
 */
package com.valrovo.expert.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.valrovo.expert.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * T is expected to be a Map with "title" and "content" keys; for any other item type, getView sets
 * no text on the row.
 */
public class NumberFormAdapter<T> extends ListBaseAdapter<T> {
    /**
     * Either one comma list or, for form types "001" and "113", two comma lists joined by '+'.
     * When it is null or empty, no highlighting is done.
     */
    private String keywords;
    /**
     * Selects the rule family. Values other than "001", "113", "002" and "108" show the content
     * with no spans.
     */
    private String formType;
    /**
     * Resolves color_333333, the color given to parts that are not highlighted.
     */
    private Resources res;

    /**
     * items may be null, because the base class then substitutes an empty list.
     */
    public NumberFormAdapter(Context context, ArrayList<T> items, String keywords, String formType) {
        super(context, items);
        this.keywords = keywords;
        this.formType = formType;
        res = context.getResources();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is none to recycle. Its two TextViews are looked up
        // once and kept as the view's tag, so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_number_form_lv, parent, false);
            holder.text_title = (TextView) convertView.findViewById(R.id.tv_column_title);
            holder.text_content = (TextView) convertView.findViewById(R.id.tv_column_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        T item = getItem(position);
        // A row whose item is not a Map is returned without any text being set.
        if (item instanceof Map) {
            Map map = (Map) item;
            holder.text_title.setText((CharSequence) map.get("title"));

            // Null or empty content becomes "", so the span code below always works on a non-null
            // string.
            String content = TextUtils.isEmpty((CharSequence) map.get("content")) ? "" : (String) map.get("content");
            if (TextUtils.isEmpty(content)) {
                content = "";
            }
            SpannableString ss = new SpannableString(content);

            // With nothing to match, the plain content is shown and no spans are built.
            if (TextUtils.isEmpty(keywords) || TextUtils.isEmpty(content)) {
                holder.text_content.setText(ss);
                return convertView;
            }
            if ("001".equals(formType) || "113".equals(formType)) {
                // For example, "1,2+7" gives a first group {"1","2"} and a second group {"7"}. Any
                // group count other than two leaves the content uncolored.
                String[] allKeywords = keywords.split("\\+");
                if (2 == allKeywords.length) {
                    String[] firstKeywords = allKeywords[0].split(",");
                    String[] secondKeywords = allKeywords[1].split(",");
                    String[] contentDatas = content.split(",");

                    // Rows 0 to 3, 5 and 6 color the first occurrence of each first-group keyword,
                    // plus the character after it unless the keyword ends the content.
                    if ((position >= 0 && position <= 3) || position == 5 || position == 6) {
                        for (int i = 0; i < firstKeywords.length; i++) {
                            if (content.contains(firstKeywords[i])) {
                                ss = highlightSegment(ss, content, firstKeywords[i], true);
                            }
                        }
                    } else if (position == 4) {
                        // The whole content starts red. color_333333 is then layered over each
                        // comma entry equal to a first-group keyword, together with its trailing
                        // comma, so only entries matching no keyword stay red. For content "1,2,3"
                        // and keyword "2", the span covers offsets 2 to 4.
                        ss.setSpan(new ForegroundColorSpan(Color.RED), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        for (int i = 0; i < contentDatas.length; i++) {
                            for (int j = 0; j < firstKeywords.length; j++) {
                                if (contentDatas[i].equals(firstKeywords[j])) {
                                    int start = entryStart(contentDatas, i);
                                    // Math.min keeps the last entry inside the content: for "3" in
                                    // "1,2,3", 4 + 1 + 1 = 6 is cut to 5.
                                    ss.setSpan(new ForegroundColorSpan(res.getColor(R.color.color_333333)), start, Math.min(start + contentDatas[i].length() + 1, content.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    } else if (position == 7) {
                        // Same rule as rows 0 to 3, but checked against the second group.
                        for (int i = 0; i < secondKeywords.length; i++) {
                            if (content.contains(secondKeywords[i])) {
                                ss = highlightSegment(ss, content, secondKeywords[i], true);
                            }
                        }
                    } else if (position == 8) {
                        // Same inversion as row 4, checked against the second group.
                        ss.setSpan(new ForegroundColorSpan(Color.RED), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        for (int i = 0; i < contentDatas.length; i++) {
                            for (int j = 0; j < secondKeywords.length; j++) {
                                if (contentDatas[i].equals(secondKeywords[j])) {
                                    int start = entryStart(contentDatas, i);
                                    ss.setSpan(new ForegroundColorSpan(res.getColor(R.color.color_333333)), start, Math.min(start + contentDatas[i].length() + 1, content.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    } else if (position == 9) {
                        if ("001".equals(formType)) {
                            // The first '+' part is a prefix of content, so offsets that
                            // highlightSegment finds in it already fit the full string.
                            String[] conDatas = content.split("\\+");
                            for (int i = 0; i < firstKeywords.length; i++) {
                                if (conDatas[0].contains(firstKeywords[i])) {
                                    ss = highlightSegment(ss, conDatas[0], firstKeywords[i], true);
                                }
                            }
                            for (int j = 0; j < secondKeywords.length; j++) {
                                if (conDatas[1].contains(secondKeywords[j])) {
                                    // This index is counted inside conDatas[1] only, so the length
                                    // of conDatas[0] plus the '+' is added before the span is
                                    // placed on the full content string.
                                    int index = conDatas[1].indexOf(secondKeywords[j]);
                                    int offset = conDatas[0].length() + 1;
                                    // The end takes one extra character unless the keyword ends
                                    // the part. For content "1,2+3,4" and keyword "4", the index
                                    // is 2 and the offset is 4, so the span runs from 6 to 7.
                                    ss.setSpan(new ForegroundColorSpan(Color.RED), index + offset, (index == conDatas[1].length() - secondKeywords[j].length()) ? (index + secondKeywords[j].length() + offset) : (index + secondKeywords[j].length() + 1 + offset), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        } else if ("113".equals(formType)) {
                            // Same steps as the "001" branch above.
                            String[] conDatas = content.split("\\+");
                            for (int i = 0; i < firstKeywords.length; i++) {
                                if (conDatas[0].contains(firstKeywords[i])) {
                                    ss = highlightSegment(ss, conDatas[0], firstKeywords[i], true);
                                }
                            }
                            for (int j = 0; j < secondKeywords.length; j++) {
                                if (conDatas[1].contains(secondKeywords[j])) {
                                    int index = conDatas[1].indexOf(secondKeywords[j]);
                                    // Same as the "001" branch.
                                    int offset = conDatas[0].length() + 1;
                                    ss.setSpan(new ForegroundColorSpan(Color.RED), index + offset, (index == conDatas[1].length() - secondKeywords[j].length()) ? (index + secondKeywords[j].length() + offset) : (index + secondKeywords[j].length() + 1 + offset), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    } else if (position == 10) {
                        // Rows 10, 11 and 12 share one rule, treating content as ';'-separated
                        // 'a+b' segments.
                        ss = highlightSegments(ss, content, firstKeywords, secondKeywords);
                    } else if (position == 11) {
                        ss = highlightSegments(ss, content, firstKeywords, secondKeywords);
                    } else if (position == 12) {
                        ss = highlightSegments(ss, content, firstKeywords, secondKeywords);
                    }
                }
            } else if ("002".equals(formType) || "108".equals(formType)) {
                // conDatas holds the keywords and datas2 holds the comma entries of the content.
                String[] conDatas = keywords.split(",");
                String[] datas2 = content.split(",");

                if (position == 3) {
                    // Same inversion as row 4 above: everything is red except entries equal to a
                    // keyword, which are drawn in color_333333 along with their commas.
                    ss.setSpan(new ForegroundColorSpan(Color.RED), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    for (int i = 0; i < datas2.length; i++) {
                        for (int j = 0; j < conDatas.length; j++) {
                            if (datas2[i].equals(conDatas[j])) {
                                int start = entryStart(datas2, i);
                                ss.setSpan(new ForegroundColorSpan(res.getColor(R.color.color_333333)), start, Math.min(start + datas2[i].length() + 1, content.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                } else if (6 == position) {
                    // Needs exactly three keywords, each an integer, since parseInt throws on
                    // anything else. For "3,8,5" the range 8 − 3 = 5 is searched as the text "5",
                    // and its first occurrence is colored.
                    if (3 == conDatas.length) {
                        int data1 = Integer.parseInt(conDatas[0]);
                        int data2 = Integer.parseInt(conDatas[1]);
                        int data3 = Integer.parseInt(conDatas[2]);

                        String maxAndMin = String.valueOf(maxOfThree(data1, data2, data3) - minOfThree(data1, data2, data3));
                        if (content.contains(maxAndMin)) {
                            ss = highlightSegment(ss, content, maxAndMin, true);
                        }
                    }
                } else if (7 == position) {
                    if (3 == conDatas.length) {
                        // Rows 7, 8 and 9 color the first occurrence of the first, second and
                        // third keyword respectively.
                        if (content.contains(conDatas[0])) {
                            ss = highlightSegment(ss, content, conDatas[0], true);
                        }
                    }
                } else if (8 == position) {
                    if (3 == conDatas.length) {
                        if (content.contains(conDatas[1])) {
                            ss = highlightSegment(ss, content, conDatas[1], true);
                        }
                    }
                } else if (9 == position) {
                    if (3 == conDatas.length) {
                        if (content.contains(conDatas[2])) {
                            ss = highlightSegment(ss, content, conDatas[2], true);
                        }
                    }
                } else if (10 == position) {
                    if (3 == conDatas.length) {
                        // For "3,8,5" the sum is 16. Only the first entry equal to "16" is
                        // colored, including its trailing comma.
                        int score = Integer.parseInt(conDatas[0]) + Integer.parseInt(conDatas[1]) + Integer.parseInt(conDatas[2]);
                        for (int i = 0; i < datas2.length; i++) {
                            if (datas2[i].equals(String.valueOf(score))) {
                                int start = entryStart(datas2, i);
                                ss.setSpan(new ForegroundColorSpan(Color.RED), start, Math.min(start + datas2[i].length() + 1, content.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                break;
                            }
                        }
                    }
                } else if (11 == position) {
                    if (3 == conDatas.length) {
                        // Offsets i * 4 to i * 4 + 3 take every entry to be three characters plus
                        // a comma, so entry 2 covers 8 to 11. A leading "**" pairs with the third
                        // keyword, a trailing "**" with the first, and a star at both ends with
                        // the second.
                        for (int i = 0; i < datas2.length; i++) {
                            if (datas2[i].startsWith("**") && datas2[i].contains(conDatas[2])) {
                                ss.setSpan(new ForegroundColorSpan(Color.RED), (i * 4), (i * 4 + 3), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            if (datas2[i].endsWith("**") && datas2[i].contains(conDatas[0])) {
                                ss.setSpan(new ForegroundColorSpan(Color.RED), (i * 4), (i * 4 + 3), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            if (datas2[i].startsWith("*") && datas2[i].endsWith("*") && datas2[i].contains(conDatas[1])) {
                                ss.setSpan(new ForegroundColorSpan(Color.RED), (i * 4), (i * 4 + 3), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                } else if (position == 12) {
                    // The base color goes on first, and the single red match is layered over it.
                    ss.setSpan(new ForegroundColorSpan(res.getColor(R.color.color_333333)), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The keywords are joined with no commas, so "3,8,5" becomes "385".
                    String score = keywords.replace(",", "");

                    String s1 = "", s2 = "", s3 = "", s4 = "", s5 = "";
                    // The other five orderings, built only when there are at least three keywords.
                    // For "3,8,5" they are "358", "835", "853", "538" and "583".
                    if (conDatas.length > 2) {
                        s1 = conDatas[0] + conDatas[2] + conDatas[1];
                        s2 = conDatas[1] + conDatas[0] + conDatas[2];
                        s3 = conDatas[1] + conDatas[2] + conDatas[0];
                        s4 = conDatas[2] + conDatas[0] + conDatas[1];
                        s5 = conDatas[2] + conDatas[1] + conDatas[0];
                    }

                    for (int i = 0; i < datas2.length; i++) {
                        if (datas2[i].equals(score) || datas2[i].equals(s1) || datas2[i].equals(s2) || datas2[i].equals(s3) || datas2[i].equals(s4) || datas2[i].equals(s5)) {
                            // Colors three characters from the first place the matched entry
                            // occurs in content. The loop stops at the first entry that matches
                            // any ordering.
                            ss.setSpan(new ForegroundColorSpan(Color.RED), (content.indexOf(datas2[i])), (content.indexOf(datas2[i]) + 3), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        }
                    }
                } else if (position == 13) {
                    ss.setSpan(new ForegroundColorSpan(res.getColor(R.color.color_333333)), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Unlike row 12, only the keywords in their given order count as a match.
                    String score = keywords.replace(",", "");
                    for (int i = 0; i < datas2.length; i++) {
                        if (score.equals(datas2[i])) {
                            ss.setSpan(new ForegroundColorSpan(Color.RED), (content.indexOf(score)), (content.indexOf(score) + 3), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        }
                    }
                } else {
                    // In all other rows each keyword is colored at its first occurrence. A
                    // one-character content equal to a keyword is colored as a whole.
                    String[] keyDatas3 = keywords.split(",");
                    for (int i = 0; i < keyDatas3.length; i++) {
                        if (content.length() == 1 && content.equals(keyDatas3[i])) {
                            ss.setSpan(new ForegroundColorSpan(Color.RED), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else if (content.contains(keyDatas3[i])) {
                            ss = highlightSegment(ss, content, keyDatas3[i], true);
                        }
                    }
                }
            }

            // Form types outside the four handled, and "001"/"113" keywords without exactly two
            // groups, reach here with no spans.
            holder.text_content.setText(ss);
        }
        return convertView;
    }

    /**
     * 将关键字所在位置设为红色（isHighLight 为 true）或默认文字颜色
     */
    private SpannableString highlightSegment(SpannableString str, String bigStr, String keyWord, boolean isHighLight) {
        // Only the first occurrence is colored. Callers check contains first, and bigStr must
        // begin at offset 0 of str for the offsets to line up.
        int index = bigStr.indexOf(keyWord);
        if (isHighLight) {
            // The span also takes the character after the keyword, usually its comma, unless the
            // keyword ends bigStr. In "3,5,7", "5" gives 2 to 4 and "7" gives 4 to 5.
            str.setSpan(new ForegroundColorSpan(Color.RED), index, (index == (bigStr.length() - keyWord.length())) ? (index + keyWord.length()) : (index + keyWord.length() + 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            str.setSpan(new ForegroundColorSpan(res.getColor(R.color.color_333333)), index, (index == (bigStr.length() - keyWord.length())) ? (index + keyWord.length()) : (index + keyWord.length() + 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return str;
    }


    /**
     * 按分号分段，每段中加号前的部分匹配 firstKeywords、加号后的部分匹配 secondKeywords 并标红（最多处理前 5 段）
     */
    private SpannableString highlightSegments(SpannableString str, String bigStr, String[] firstKeywords, String[] secondKeywords) {
        // The whole string is set to color_333333 first, and red spans are then layered over the
        // matches.
        str.setSpan(new ForegroundColorSpan(res.getColor(R.color.color_333333)), 0, bigStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        try {
            String[] bigStrData = bigStr.split(";");
            // Holds the match offset in the full string, or -1 for segments past the fifth, which
            // get no span.
            int consIndex = -1;
            for (int i = 0; i < bigStrData.length; i++) {
                String s = bigStrData[i];
                String[] datas = s.split("\\+");
                // Segments with no '+' are skipped.
                if (datas.length > 1) {
                    String firstKey = datas[0];
                    String secondKey = datas[1];

                    for (int j = 0; j < firstKeywords.length; j++) {
                        if (firstKey.contains(firstKeywords[j])) {
                            if (0 == i)
                                consIndex = (firstKey.indexOf(firstKeywords[j]));
                            else if (1 == i) {
                                // A segment starts after the earlier segments plus one ';' each.
                                // In "12+3;45+6", the "5" in segment 1 sits at 1 + 4 + 1 = 6.
                                consIndex = (firstKey.indexOf(firstKeywords[j]) + (bigStrData[0].length()) + 1);
                            } else if (2 == i) {
                                consIndex = (firstKey.indexOf(firstKeywords[j]) + (bigStrData[0].length()) + (bigStrData[1].length()) + 2);
                            } else if (3 == i) {
                                consIndex = (firstKey.indexOf(firstKeywords[j]) + (bigStrData[0].length()) + (bigStrData[1].length()) + (bigStrData[2].length()) + 3);
                            } else if (4 == i) {
                                consIndex = (firstKey.indexOf(firstKeywords[j]) + (bigStrData[0].length()) + (bigStrData[1].length()) + (bigStrData[2].length()) + (bigStrData[3].length()) + 4);
                            } else {
                                consIndex = -1;
                            }
                            // Unlike highlightSegment, the span ends exactly at the keyword and
                            // adds no trailing character.
                            int endIndex = consIndex + firstKeywords[j].length();
                            if (consIndex >= 0) {
                                str.setSpan(new ForegroundColorSpan(Color.RED), consIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                    for (int j = 0; j < secondKeywords.length; j++) {
                        if (secondKey.contains(secondKeywords[j])) {
                            if (0 == i)
                                consIndex = ((firstKey.length() + 1) + secondKey.indexOf(secondKeywords[j]));
                            else if (1 == i) {
                                // A second-part match also skips the first part and its '+'. In
                                // "12+3;45+6", the "6" in segment 1 is at (2 + 1) + 0 + 4 + 1 = 8.
                                consIndex = ((firstKey.length() + 1) + secondKey.indexOf(secondKeywords[j])) + (bigStrData[0].length()) + 1;
                            } else if (2 == i) {
                                consIndex = ((firstKey.length() + 1) + secondKey.indexOf(secondKeywords[j])) + (bigStrData[0].length()) + (bigStrData[1].length()) + 2;
                            } else if (3 == i) {
                                consIndex = ((firstKey.length() + 1) + secondKey.indexOf(secondKeywords[j])) + (bigStrData[0].length()) + (bigStrData[1].length()) + (bigStrData[2].length()) + 3;
                            } else if (4 == i) {
                                consIndex = ((firstKey.length() + 1) + secondKey.indexOf(secondKeywords[j])) + (bigStrData[0].length()) + (bigStrData[1].length()) + (bigStrData[2].length()) + (bigStrData[3].length()) + 4;
                            } else {
                                consIndex = -1;
                            }
                            int endIndex = consIndex + secondKeywords[j].length();
                            if (consIndex >= 0) {
                                str.setSpan(new ForegroundColorSpan(Color.RED), consIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The exception is only printed. Spans set before it stay on str, which is still
            // returned.
            ThrowableExtension.printStackTrace(e);
        }

        return str;
    }

    private int maxOfThree(int data1, int data2, int data3) {
        // For (3, 8, 5), temp starts at 8, is kept over 5, and 3 does not replace it, so the
        // result is 8.
        int temp = data2;
        if (data2 <= data3) {
            temp = data3;
        }
        if (data1 > temp) {
            temp = data1;
        }

        return temp;
    }

    private int minOfThree(int data1, int data2, int data3) {
        // For (3, 8, 5), temp goes from 8 to 5 and then to 3.
        int temp = data2;
        if (data2 >= data3) {
            temp = data3;
        }
        if (data1 < temp) {
            temp = data1;
        }

        return temp;
    }

    /**
     * Start of entry i in the comma-separated string that entries was split from.
     */
    private int entryStart(String[] entries, int i) {
        // Adds each earlier entry's length plus one for its comma. For entries {"12","3","45"} and
        // i = 2, that is 3 + 2 = 5, the offset of "45" in "12,3,45".
        int start = 0;
        for (int k = 0; k < i; k++) {
            start += entries[k].length() + 1;
        }
        return start;
    }

    /**
     * Holds the row's two TextViews and is stored as the row view's tag, so recycled rows reuse
     * them.
     */
    private static class ViewHolder {
        TextView text_title;
        TextView text_content;
    }
}
