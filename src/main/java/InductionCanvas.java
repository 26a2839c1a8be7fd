/*
 * Paints a static full-screen message: drawBG clears the screen and draws a rounded panel with a
 * grey shadow, then drawText writes the lines over it, switching between plain and emphasised
 * colours. Every position is recomputed from the canvas size and font height on each paint.
 */
import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Font;
import com.nttdocomo.ui.Graphics;

public class InductionCanvas extends Canvas {
	
	
	//フォントです
	private static final Font font = Font.getFont( 0x71110400 );
	
	private static final int BGCOLOR = Graphics.getColorOfRGB(255,20,147);

	private static final int SHADOWCOLOR = Graphics.getColorOfRGB(192,192,192);

	private static final int TEXTNOMALCOLOR = Graphics.getColorOfRGB(255,255,255);

	private static final int TEXTEMPCOLOR = Graphics.getColorOfRGB(255,255,0);


	private static final String I_TEXT1 = "大人気の";
	private static final String I_TEXT2 = "「テトリス(R)」";
	private static final String I_TEXT3 = "が";

	private static final String I_TEXT4 = "今なら";
	private static final String I_TEXT5 = "３日間無料";
	private static final String I_TEXT6 = "で遊び放題！！";

	private static final String I_TEXT7 = "「テトリス＆Getプチアプリ」へ";
	private static final String I_TEXT8 = "今すぐ行こう！！";
	
	/**
	 * Never drawn; only its width is used to set the shared left edge of every line.
	 */
	private static final String I_MAT_TEXT = "今なら３日間無用で遊び放題！！"; 
	
	
	public void paint(Graphics g )
	{
		drawBG(g);
		drawText(g);
	}
	
	
	/******************************																	
	 * 背景をﾘｾｯﾄ
	 *****************************/
	private void drawBG(Graphics g)
	{
		int w = getWidth();
		int h = getHeight();
		int cy = h / 2;
		// The panel is line*12 tall around cy: with a font height of 12, line is 16 and the panel
		// spans cy-96 to cy+96.
		int line = font.getHeight() + 4;
	
		
		g.setColor(Graphics.getColorOfName(7));
		g.fillRect( 0, 0, w, h);
		
		g.setColor(SHADOWCOLOR);
		// Two overlapping rectangles plus four 16-pixel circles make the rounded corners; the
		// shadow is the same shape shifted 2 pixels right and down.
		g.fillRect( 8+6, cy-line*6+2, w-8-16, line*12);
		g.fillRect( 6, cy-line*6+2+8, w-8, line*12-16);
		g.fillArc(6, cy-line*6+2, 16, 16, 0, 360);
		g.fillArc(6+w-8-16, cy-line*6+2, 16, 16, 0, 360);
		g.fillArc(6, cy-line*6+2+line*12-16, 16, 16, 0, 360);
		g.fillArc(6+w-8-16, cy-line*6+2+line*12-16, 16, 16, 0, 360);
		
		
		g.setColor(BGCOLOR);
		g.fillRect( 8+4, cy-line*6, w-8-16, line*12);
		g.fillRect( 4, cy-line*6+8, w-8, line*12-16);
		g.fillArc(4, cy-line*6, 16, 16, 0, 360);
		g.fillArc(4+w-8-16, cy-line*6, 16, 16, 0, 360);
		g.fillArc(4, cy-line*6+line*12-16, 16, 16, 0, 360);
		g.fillArc(4+w-8-16, cy-line*6+line*12-16, 16, 16, 0, 360);
		
	}
	
	/******************************																	
	 * テキスト
	 *****************************/
	private void drawText(Graphics g)
	{
		int w = getWidth();
		int h = getHeight();
		int cx = w / 2;
		int cy = h / 2;
		int stText = cx - font.stringWidth(I_MAT_TEXT) / 2;
		int dx = stText;
		// Text begins two and a half font heights above the centre.
		int dy = cy - font.getHeight() * 5 / 2;
		
		g.setFont(font);
		g.setColor(TEXTNOMALCOLOR);
		g.drawString(I_TEXT1, dx, dy);
		dx += font.stringWidth(I_TEXT1);
		g.setColor(TEXTEMPCOLOR);
		g.drawString(I_TEXT2, dx, dy);
		dx += font.stringWidth(I_TEXT2);
		g.setColor(TEXTNOMALCOLOR);
		g.drawString(I_TEXT3, dx, dy);
		
		dx = stText;
		dy += font.getHeight();
	
		
		g.drawString(I_TEXT4, dx, dy);
		dx += font.stringWidth(I_TEXT4);
		
		g.setColor(TEXTEMPCOLOR);
		
		g.drawString(I_TEXT5, dx,dy);
		dx += font.stringWidth(I_TEXT5);
	
		
		g.setColor(TEXTNOMALCOLOR);
		g.drawString(I_TEXT6, dx,dy);
		
		
		dx = stText;
		// An empty line plus 8 extra pixels separates the second line from the third.
		dy += font.getHeight() + font.getHeight() + 8;


		g.drawString(I_TEXT7, dx, dy);
		
		dx = stText;
		dy += font.getHeight() + 4;

		g.drawString(I_TEXT8, dx, dy);
	}
}
