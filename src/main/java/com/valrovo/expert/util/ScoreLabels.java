/*
 * Maps a numeric code string to a Chinese goal-line label through one exact-match switch. Codes 1
 * to 49 climb in quarter-goal steps, code n naming (n − 1)/4 goals: odd codes name whole or half
 * goals, even codes the quarter between, written "lower/upper". Codes "-2" to "-49" give the
 * receiving side of the same positions, marked by a leading 受; any other string yields "".
 */
package com.valrovo.expert.util;

public class ScoreLabels {

    /**
     * Matching is exact on the whole string, so "07", " 7" or "+7" fall to the default; a null
     * code throws NullPointerException, because a switch on a String dereferences it.
     */
    public static String scoreCodeToLabel(String scoreCode) {
        // Starts empty so an unmatched code returns "" rather than null.
        String label = "";
        switch (scoreCode) {
            // Code 1 is the level line, 0 goals, the base every other code counts up from.
            case "1":
                label = "平手";
                break;
            // Even code 2 is the split between level and a half: (2 − 1)/4 = 0.25 goals.
            case "2":
                label = "平/半";
                break;
            // Code 3: (3 − 1)/4 = 0.5, a half goal.
            case "3":
                label = "半";
                break;
            case "4":
                label = "半/一";
                break;
            // Code 5 reaches one whole goal; from here each four codes add one goal, so 9 is two
            // and 13 is three.
            case "5":
                label = "一球";
                break;
            case "6":
                label = "一/球半";
                break;
            // Code 7: (7 − 1)/4 = 1.5 goals.
            case "7":
                label = "球半";
                break;
            // Code 8: 1.75 goals, the split between one and a half and two.
            case "8":
                label = "球半/两";
                break;
            // Code 9 is two goals; the labels write two as 两 rather than 二.
            case "9":
                label = "两球";
                break;
            case "10":
                label = "两/两半";
                break;
            case "11":
                label = "两半";
                break;
            case "12":
                label = "两半/三";
                break;
            case "13":
                label = "三球";
                break;
            case "14":
                label = "三/三半";
                break;
            case "15":
                label = "三半";
                break;
            case "16":
                label = "三半/四";
                break;
            case "17":
                label = "四球";
                break;
            case "18":
                label = "四/四半";
                break;
            case "19":
                label = "四半";
                break;
            // Code 20: (20 − 1)/4 = 4.75, the split between four and a half and five.
            case "20":
                label = "四半/五";
                break;
            case "21":
                label = "五球";
                break;
            case "22":
                label = "五/五半";
                break;
            case "23":
                label = "五半";
                break;
            case "24":
                label = "五半/六";
                break;
            case "25":
                label = "六球";
                break;
            case "26":
                label = "六/六半";
                break;
            case "27":
                label = "六半";
                break;
            case "28":
                label = "六半/七";
                break;
            case "29":
                label = "七球";
                break;
            case "30":
                label = "七/七半";
                break;
            case "31":
                label = "七半";
                break;
            case "32":
                label = "七半/八";
                break;
            // Code 33: (33 − 1)/4 = 8 goals.
            case "33":
                label = "八球";
                break;
            case "34":
                label = "八/八半";
                break;
            case "35":
                label = "八半";
                break;
            case "36":
                label = "八半/九";
                break;
            case "37":
                label = "九球";
                break;
            case "38":
                label = "九/九半";
                break;
            case "39":
                label = "九半";
                break;
            // Code 40: 9.75 goals, the split between nine and a half and ten.
            case "40":
                label = "九半/十";
                break;
            case "41":
                label = "十球";
                break;
            case "42":
                label = "十/十半";
                break;
            case "43":
                label = "十半";
                break;
            case "44":
                label = "十半/十一";
                break;
            case "45":
                label = "十一球";
                break;
            case "46":
                label = "十一/十一半";
                break;
            case "47":
                label = "十一半";
                break;
            case "48":
                label = "十一半/十二";
                break;
            // Code 49, (49 − 1)/4 = 12 goals, is the highest positive case; "50" and above return
            // "".
            case "49":
                label = "十二球";
                break;
            // Negative codes begin at -2: neither "-1" nor "0" has a case, so both return "".
            case "-2":
                label = "受平/半";
                break;
            case "-3":
                label = "受半";
                break;
            case "-4":
                label = "受半/一";
                break;
            case "-5":
                label = "受一";
                break;
            // A negative code sits at the same quarter-goal position as its positive counterpart:
            // -6, like 6, is the split between one and one and a half goals.
            case "-6":
                label = "受一/球半";
                break;
            case "-7":
                label = "受球半";
                break;
            case "-8":
                label = "受球半/两";
                break;
            case "-9":
                label = "受两球";
                break;
            case "-10":
                label = "受两/两半";
                break;
            case "-11":
                label = "受两半";
                break;
            case "-12":
                label = "受两半/三";
                break;
            case "-13":
                label = "受三球";
                break;
            case "-14":
                label = "受三/三半";
                break;
            case "-15":
                label = "受三半";
                break;
            case "-16":
                label = "受三半/四";
                break;
            case "-17":
                label = "受四球";
                break;
            case "-18":
                label = "受四/四半";
                break;
            case "-19":
                label = "受四半";
                break;
            case "-20":
                label = "受四半/五";
                break;
            case "-21":
                label = "受五球";
                break;
            case "-22":
                label = "受五/五半";
                break;
            case "-23":
                label = "受五半";
                break;
            case "-24":
                label = "受五半/六";
                break;
            case "-25":
                label = "受六球";
                break;
            case "-26":
                label = "受六/六半";
                break;
            case "-27":
                label = "受六半";
                break;
            case "-28":
                label = "受六半/七";
                break;
            case "-29":
                label = "受七球";
                break;
            case "-30":
                label = "受七/七半";
                break;
            case "-31":
                label = "受七半";
                break;
            case "-32":
                label = "受七半/八";
                break;
            case "-33":
                label = "受八球";
                break;
            case "-34":
                label = "受八/八半";
                break;
            case "-35":
                label = "受八半";
                break;
            case "-36":
                label = "受八半/九";
                break;
            case "-37":
                label = "受九球";
                break;
            case "-38":
                label = "受九/九半";
                break;
            case "-39":
                label = "受九半";
                break;
            case "-40":
                label = "受九半/十";
                break;
            case "-41":
                label = "受十球";
                break;
            case "-42":
                label = "受十/十半";
                break;
            case "-43":
                label = "受十半";
                break;
            case "-44":
                label = "受十半/十一";
                break;
            case "-45":
                label = "受十一球";
                break;
            case "-46":
                label = "受十一/十一半";
                break;
            case "-47":
                label = "受十一半";
                break;
            case "-48":
                label = "受十一半/十二";
                break;
            // -49 is the lowest case; "-50" and below fall through to the default.
            case "-49":
                label = "受十二球";
                break;
            // No match leaves label as "", which callers receive in place of an error.
            default:
                break;
        }

        // The method reads and writes no shared state; the label comes only from the switch above.
        return label;
    }
}
