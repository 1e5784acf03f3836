/*
 * Text view that draws its own text so that each wrapped line except the last is spread across the
 * full view width. onDraw does not call super.onDraw, so TextView's normal text drawing is
 * replaced. It walks the layout's lines, advancing a shared baseline by the font height times the
 * spacing multiplier plus the extra spacing. Lines that do not end in a newline go to
 * drawJustifiedLine. That method first draws any leading indent characters, then places the
 * remaining characters one by one with equal extra gaps. Drawing starts at x = 0, so horizontal
 * padding is not applied.
 */
package com.renbenix.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class JustifyTextView extends TextView {

	public JustifyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 行的宽度
	 */
	private int viewWidth;
	public static final String SPACE = " ";
	/**
	 * Written by onDraw before any line is drawn and read by drawJustifiedLine, so that method
	 * depends on onDraw having set it.
	 */
	private int baselineY;

	/**
	 * 两端对齐绘制一行文本
	 *
	 * @param canvas
	 *            画布
	 * @param index
	 *            该行在全文中的起始位置
	 * @param lineText
	 *            绘制的一行文本
	 * @param desiredWidth
	 *            该行文本的原始宽度
	 */
	private void drawJustifiedLine(Canvas canvas, int index, String lineText, float desiredWidth) {
		float beginPaddingX = 0;
		int beginSpecialLineCount = 0;
		float beginDesiredWidth = 0;

		// When the line starts with two spaces, one space is drawn at the left edge and the first
		// three characters are removed before the rest of the drawing.
		if (hasIndent(index, lineText)) {
			canvas.drawText(SPACE, beginPaddingX, baselineY, getPaint());
			beginDesiredWidth = StaticLayout.getDesiredWidth(SPACE, getPaint());
			beginPaddingX = beginPaddingX + beginDesiredWidth;

			beginSpecialLineCount = 3;
		}

		// 缩进后的第一行
		if (beginSpecialLineCount != 0) {
			lineText = lineText.substring(beginSpecialLineCount);
		}

		int gapCount = lineText.length() - 1;
		float currentPaddingX = 0;
		int currentSpecialLineCount = 0;
		float currentDesiredWidth = 0;
		if (lineText.length() > 2) {
			char first = lineText.charAt(0);
			char second = lineText.charAt(1);
			// Two leading ideographic spaces are drawn as one block, and the loop below starts
			// after them.
			if (first == '　' && second == '　') {
				String substring = lineText.substring(0, 2);
				currentDesiredWidth = StaticLayout.getDesiredWidth(substring, getPaint());
				canvas.drawText(substring, beginPaddingX, baselineY, getPaint());
				beginPaddingX = beginPaddingX + currentDesiredWidth;
				currentSpecialLineCount = 2;
			}
		}

		currentPaddingX = beginPaddingX;

		// 计算每个字符之间的额外间距
		float spacing = (viewWidth - desiredWidth) / gapCount;

		for (int j = currentSpecialLineCount; j < lineText.length(); j++) {
			// 单个字符
			String charText = String.valueOf(lineText.charAt(j));
			// 取得文本的宽度
			float charWidth = StaticLayout.getDesiredWidth(charText, getPaint());
			// 在x坐标currentPaddingX处绘制文本charText,使用getPaint()方法可以取得TextView中的画笔
			canvas.drawText(charText, currentPaddingX, baselineY, getPaint());
			// 当前绘制文本后的新起始坐标
			currentPaddingX += charWidth + spacing;
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		// 取得画笔
		TextPaint paint = getPaint();
		// Set by hand because the paint is used directly and not through TextView's own drawing.
		paint.setColor(getCurrentTextColor());
		paint.drawableState = getDrawableState();

		// 取得控件的宽度
		viewWidth = getMeasuredWidth();

		String text = getText().toString();

		baselineY = 0;

		// 第一行的基线位置
		int mScaledTextSize = (int) getTextSize();
		// The first baseline is placed one text size below the top.
		baselineY += mScaledTextSize;

		// 取得布局实例
		Layout layout = getLayout();
		// Before the first measure there is no layout, so nothing is drawn.
		if (null == layout) {
			return;
		}

		// 取得字体线间距，默认值为0
		float lineSpacingExtra = layout.getSpacingAdd();
		// 行距倍数，默认值为1
		float lineSpacingMultiplier = layout.getSpacingMultiplier();

		// 字体高度
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		int height = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
		// 行数
		int lineCount = layout.getLineCount();

		// 每一行的绘画高度
		int lineWidth = (int) (height * lineSpacingMultiplier + lineSpacingExtra);
		for (int i = 0; i < lineCount; i++) {
			// 取得每一行TextView中的文本
			int index = layout.getLineStart(i);
			int lineEnd = layout.getLineEnd(i);

			// Natural width of the line, measured before any indent characters are removed.
			float desiredWidth = StaticLayout.getDesiredWidth(text, index, lineEnd, getPaint());

			String lineText = text.substring(index, lineEnd);
			// The last line is drawn unstretched.
			if (i < lineCount - 1) {
				// A line ending in '\n' closes a paragraph and is drawn unstretched.
				if (needsJustify(lineText)) {
					// 两端对齐绘制该行
					drawJustifiedLine(canvas, index, lineText, desiredWidth);
				} else {
					canvas.drawText(lineText, 0, baselineY, paint);
				}
			} else {
				canvas.drawText(lineText, 0, baselineY, paint);
			}
			baselineY += lineWidth;
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	/**
	 * 
	 * 初步过滤之后的文本是否需要首行缩进
	 */
	private boolean hasIndent(int lineBeginIndex, String text) {

		// Returns true only for lines longer than three characters whose first two characters are
		// plain spaces.
		if (text.length() > 3) {
			char charBeginIndex = text.charAt(0);
			char charBeginIndex2 = text.charAt(1);
			if (charBeginIndex == ' ' && charBeginIndex2 == ' ') {
				return true;
			}
		}

		return false;
	}

	/**
	 * 
	 * 是否需要两端对齐
	 */
	private boolean needsJustify(String text) {

		// Empty or null lines are never stretched.
		if (text == null || text.length() == 0) {
			return false;
		}

		if (text.charAt(text.length() - 1) != '\n') {
			return true;
		}

		return false;
	}
}
