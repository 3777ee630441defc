package com.sylevo.data.bean;

import java.util.List;

/**
 * The result and odds of one play of a match; where a play has several results to choose from,
 * options holds them and selectedLabel names the one shown.
 */
public class OddsItem {

    private String result;
    private String odds;
    private String selectedLabel;
    private List<ResultOption> options;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getOdds() {
        return odds;
    }

    public String getSelectedLabel() {
        return selectedLabel;
    }

    public void setSelectedLabel(String selectedLabel) {
        this.selectedLabel = selectedLabel;
    }

    public List<ResultOption> getOptions() {
        return options;
    }

    public int getOptionCount() {
        return options == null ? 0 : options.size();
    }
}
