/*
 * Turns markup of the form plain<style>spec@text</style>plain into a Spannable, where spec is a
 * color, a pixel size, or color^size. parseMarkup breaks the string into an ordered list of
 * StyleSegment records, and buildSpannable joins their text and places color and size spans at
 * each segment's running offset. buildStyleTag produces the tag form that parse reads.
 */
package com.valrovo.expert.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;

public class StyledTextParser {

	/**
	 * One run of output text; a null or empty color or size means that style is not applied.
	 */
	class StyleSegment {
		String color;
		String size;
		String text;

		public StyleSegment() {
		}

		public StyleSegment(String text) {
			setText(text);
		}

		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public String getSize() {
			return size;
		}

		public void setSize(String size) {
			this.size = size;
		}

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}

	}

	private Spannable buildSpannable(ArrayList<StyleSegment> segments) {
		StringBuffer sb = new StringBuffer();
		if (segments.size() != 0) {
			for (int i = 0; i < segments.size(); i++) {
				StyleSegment ss = segments.get(i);
				if (ss.getText() != null) {
					sb.append(ss.getText());
				}
			}
		}

		// The text is joined first so that every span can be placed against the full string.
		SpannableStringBuilder ssBuilder = new SpannableStringBuilder(sb);
		// start marks where the current segment begins; segments with null text add nothing and do
		// not move it.
		int start = 0;
		if (segments.size() != 0) {
			for (int i = 0; i < segments.size(); i++) {
				StyleSegment ss = segments.get(i);

				if (ss.getColor() != null && !ss.getColor().equals("")) {
					// An unrecognized color string makes parseColor throw
					// IllegalArgumentException.
					Color color = new Color();
					ForegroundColorSpan spanColor = new ForegroundColorSpan(
							color.parseColor(ss.getColor()));
					ssBuilder.setSpan(spanColor, start,
							start + ss.getText().length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				if (ss.getSize() != null && !ss.getSize().equals("")) {
					// Size is applied as absolute pixels; non-integer text throws
					// NumberFormatException.
					int px = Integer.parseInt(ss.getSize());
					AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(px);
					ssBuilder.setSpan(sizeSpan, start,
							start + ss.getText().length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

				if (ss.getText() != null && ss.getText().length() != 0) {
					start = start + ss.getText().length();
				}
			}
		}

		return ssBuilder;
	}

	private Spannable parseMarkup(String string) {
		ArrayList<StyleSegment> segments = new ArrayList<StyleSegment>();
		// Splitting on both tags yields text from inside and outside tags as one ordered list. Only
		// the first chunk after a <style> is read as styled; text outside a tag stays plain, '@' and
		// all.
		String[] markup = string.split("<style>");
		if (markup.length != 0) {
			// False only for the first piece, which comes before any <style>, so an '@' there
			// still stays plain.
			boolean afterTag = false;
			for (String seg : markup) {
				// style tags of the string
				String[] contents = seg.split("</style>");
				if (contents.length != 0) {
					for (int i = 0, count = contents.length; i < count; i++) {
						// E.g. "a<style>#FF0000^20@red</style>b" splits into "a" and
						// "#FF0000^20@red</style>b"; the second piece splits again into
						// "#FF0000^20@red", styled red at 20 px, and "b", which stays plain.
						if (afterTag && i == 0 && contents[i].indexOf("@") != -1) {
							StyleSegment ss = new StyleSegment();
							// Only the text between the first and second '@' is kept; with nothing
							// after the '@', the segment gets no text and no style.
							String[] content = contents[i].split("@");
							if (content.length >= 2) {
								ss.setText(content[1]);
								String sigStr = content[0];
								if (sigStr.indexOf("^") == -1) {
									// A spec without '#' is read as a size, so a color alone must
									// start with '#'.
									if (sigStr.indexOf("#") == -1) {
										// only text size
										ss.setSize(sigStr);
									} else {
										// only text color
										ss.setColor(sigStr);
									}
								} else {
									// text color and size
									String[] arr = sigStr.split("\\^");
									if (arr.length >= 2) {
										ss.setColor(arr[0]);
										ss.setSize(arr[1]);
									}
								}
							}
							segments.add(ss);
						} else {
							segments.add(new StyleSegment(contents[i]));
						}
					}
				}
				afterTag = true;
			}
		}
		return this.buildSpannable(segments);

	}

	/**
	 * Parses the markup into a styled Spannable.
	 * 
	 * @param markup
	 *            - The original markup.
	 */
	public Spannable parse(String markup) {
		return parseMarkup(markup);
	}

	/**
	 * E.g. ("#FF0000", 20, "hi") gives "<style>#FF0000^20@hi</style>"; the color is always written
	 * together with a size, so parse reads both.
	 */
	public String buildStyleTag(String color, int size, String text) {
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append("<style>");
		String styleText = color + "^" + size + "@";
		sBuffer.append(styleText);
		sBuffer.append(text);
		sBuffer.append("</style>");
		return sBuffer.toString();

	}

}
