/*
 * Wraps the com.nttdocomo.ui drawing, font and soft-key calls and adds a two-slot sound request
 * scheme on top of GmodeSoundPlayer. Each drawing helper first shifts coordinates by
 * offsetW/offsetH when offset is 1, then moves them by the anchor, then draws. Font settings live
 * in static fields that initFont fills and drawString reads, so initFont must run before any text
 * is drawn or measured. Sound works in steps: reqSound keeps the highest-priority pending id per
 * slot, callSound starts at most one pending sound per call, and loopSound remembers ids played
 * with a zero repeat field so replayLoopSound can request them again.
 */
import com.nttdocomo.ui.Font;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.Image;

/**
 * The font, soft-key and sound state are static fields, so every instance shares them.
 */
public class zLibrary extends zStandard
{
	/**
	 * Values for enableSound; BOTH is the bitwise OR of SE and BGM (3), but chkEnableSound
	 * compares for equality rather than testing bits.
	 */
	static final int SND_ENABLE_OFF	= 0;
	static final int SND_ENABLE_SE	= 1;
	static final int SND_ENABLE_BGM	= 2;
	static final int SND_ENABLE_BOTH	= SND_ENABLE_SE | SND_ENABLE_BGM;

	/**
	 * Slot indices into loopSound and callingSound; loops walk them from SE (1) down to SINGLE (0)
	 * or the reverse.
	 */
	static final int SND_TRACK_SINGLE	= 0;
	static final int SND_TRACK_SE		= 1;

	/**
	 * Shared font metrics set by initFont: fontW is the width of one space, fontH the line height,
	 * fontA and fontD the ascent and descent.
	 */
	public static Font 	font;
	public static int 	fontW;
	public static int 	fontH;
	public static int 	fontA;
	public static int 	fontD;
	
	/* ソフトキー関連 */
	static Command[] cmdArray;

	/**
	 * Set by replayLoopSound_ON and cleared only once replayLoopSound has found a remembered loop
	 * to request.
	 */
	static boolean replaySoundFlag;
	/**
	 * Per slot, the id last started with a zero repeat field, or -1; callSound does not restart a
	 * sound whose id matches it.
	 */
	static int[] 	loopSound 	= new int[2];
	/**
	 * Per slot, the id waiting for the next callSound, or -1 when nothing is pending.
	 */
	static int[] 	callingSound= new int[2];
	static int 		enableSound;

	/**
	 * Builds one Command per CMD_STR entry for indices 0 to 4; entSoftKey looks them up, so this
	 * must run first.
	 */
	public void initSoftKey(){
		super.initSoftKey();

		cmdArray = new Command[5];
		for(int i = 0; i < 5; i++)
			cmdArray[i] = new Command(CMD_STR[i], 0, 1);
	}

	/**
	 * cl and cr must be 0 to 4, indices into cmdArray, for the left and right soft keys.
	 */
	public final void entSoftKey(int cl, int cr){
		entSoftKey(cmdArray[cl], cmdArray[cr]);
	}

	/**
	 * Falls back at most one step: if the smaller font is still taller than height it is kept
	 * anyway, and a font_type of 1 or less is never decremented.
	 */
	public final void initFont(int font_type, int height){
		font 	= gs.getFont(font_type);
		// 指定の高さを超える場合は一段小さいフォントにする
		if( font.getHeight() > height && font_type > 1 ){
			font	= gs.getFont(--font_type);
		}
		fontW	= font.stringWidth(" ");
		fontH	= font.getHeight();
		fontA	= font.getAscent();
		fontD	= font.getDescent();
	}

	/* FONT関連 */
	public final void setFont(Graphics g){
		g.setFont(font);
	}

	/* 色設定 */
	public final void setRGB(Graphics g, int rgb){
		g.setColor(gs.getColor(rgb));
	}
	public final void setRGB(Graphics g, int cr, int cg, int cb){
		g.setColor(gs.getColor(cr, cg, cb));
	}

	/* 四角形の描画 */
	public final void fillRect(Graphics g, int x, int y, int width, int height, int anchor, int offset){
		// Any offset other than 1 leaves x and y as raw screen coordinates; the same rule holds
		// for every drawing helper below.
		if( offset == 1 ){
			x += offsetW; y += offsetH;
		}
		// The anchor is applied after the offset, using the rectangle's own size.
		x = getAnchorX(x, width,  anchor);
		y = getAnchorY(y, height, anchor);
		g.fillRect(x, y, width, height);
	}
	public final void drawRect(Graphics g, int x, int y, int width, int height, int anchor, int offset){
		if( offset == 1 ){
			x += offsetW; y += offsetH;
		}
		x = getAnchorX(x, width,  anchor);
		y = getAnchorY(y, height, anchor);
		
		g.drawRect(x, y, width, height);
	}

	/* 線の描画 */
	public final void drawLine(Graphics g, int x1, int y1, int x2, int y2, int offset){
		if( offset == 1 ){
			x1 += offsetW; y1 += offsetH;
			x2 += offsetW; y2 += offsetH;
		}
		g.drawLine(x1, y1, x2, y2);
	}

	/* 円弧の描画 */
	public final void fillArc(Graphics g, int x, int y, int width, int height, 
									int startAngle, int arcAngle, int anchor, int offset){
		// A zero arcAngle skips the draw call at the end entirely.
		if( offset == 1 ){
			x += offsetW; y += offsetH;
		}
		// Anchor bits are handled here directly: 0x20 moves left by the full width, 0x40 by half,
		// 2 up by the full height, 4 by half; for example anchor 0x44 with x 100, y 50 and a 20 by
		// 10 arc gives x 90, y 45.
		if ((anchor & 0x20) != 0) {
			x -= (width);
		}
		if ((anchor & 0x40) != 0) {
			x -= (width / 2);
		}
		if ((anchor & 2) != 0) {
			y -= (height);
		}
		if ((anchor & 4) != 0) {
			y -= (height / 2);
		}
		if( arcAngle != 0 )
			g.fillArc(x, y, width, height, startAngle, arcAngle);
	}
	/* 円弧の描画 */
	public final void drawArc(Graphics g, int x, int y, int width, int height, 
									int startAngle, int arcAngle, int anchor, int offset){
		if( offset == 1 ){
			x += offsetW; y += offsetH;
		}
		// Same anchor handling as fillArc, and a zero arcAngle likewise draws nothing.
		if ((anchor & 0x20) != 0) {
			x -= (width);
		}
		if ((anchor & 0x40) != 0) {
			x -= (width / 2);
		}
		if ((anchor & 2) != 0) {
			y -= (height);
		}
		if ((anchor & 4) != 0) {
			y -= (height / 2);
		}
		if( arcAngle != 0 )
			g.drawArc(x, y, width, height, startAngle, arcAngle);
	}

	/* 画像の描画 */
	public final void drawImage(Graphics g, Image image, int x, int y, int anchor, int offset){
		if( offset == 1 ){
			x += offsetW; y += offsetH;
		}
		x = getAnchorX(x, image.getWidth(), anchor);
		y = getAnchorY(y, image.getHeight(), anchor);
		g.drawImage(image, x, y);
	}

	public final void drawClip(Graphics g, Image image, int sx, int sy, int width, int height, int dx, int dy, int anchor, int offset){
		// Clamps the source rectangle to the image: a negative sx or sy becomes 0 without
		// shrinking width or height, then the size is cut at the right and bottom edges.
		if( sx < 0 ) sx = 0;
		if( sy < 0 ) sy = 0;
		// For example, a 64-pixel-wide image with sx 50 and width 20 gives width 14.
		if( sx+width  > image.getWidth() )  width  = image.getWidth()  - sx;
		if( sy+height > image.getHeight() ) height = image.getHeight() - sy;
		// A rectangle left empty by the clamping draws nothing, and the early return also skips
		// the offset and anchor work.
		if( width <= 0 ) return;
		if( height <= 0 ) return;
		if( offset == 1 ){
			dx += offsetW; dy += offsetH;
		}
		dx = getAnchorX(dx, width, anchor);
		dy = getAnchorY(dy, height, anchor);
		g.drawImage(image, dx, dy, sx, sy, width, height);
	}
	public final void drawRegion(Graphics g, Image image, int sx, int sy, int width, int height, int transform,
													   int dx, int dy, int anchor, int offset){
		// A negative width or height means the whole image dimension, before the same clamping as
		// drawClip.
		if( width < 0 ) {
			width = image.getWidth();
		}
		if( height < 0 ) {
			height = image.getHeight();
		}
		if( sx < 0 ) sx = 0;
		if( sy < 0 ) sy = 0;
		if( sx+width  > image.getWidth() )  width  = image.getWidth()  - sx;
		if( sy+height > image.getHeight() ) height = image.getHeight() - sy;
		if( width <= 0 ) return;
		if( height <= 0 ) return;
		// aw and ah are the on-screen size used for anchoring; the source size passed to drawImage
		// stays unswapped.
		int aw = width, ah = height;
		// 90度・270度回転時は幅と高さが入れ替わる
		if( transform == TRANS_ROT90
			|| transform == TRANS_ROT270 ){
			aw = height;
			ah = width;
		}
		if( offset == 1 ){
			dx += offsetW; dy += offsetH;
		}
		dx = getAnchorX(dx, aw, anchor);
		dy = getAnchorY(dy, ah, anchor);

		// 変換指定を端末のフリップモードに置き換える
		if( transform == TRANS_ROT90){
			// Each supported transform maps to one fixed flip mode; any other value uses mode 0.
			g.setFlipMode(5);
		}else if( transform == TRANS_ROT180){
			g.setFlipMode(3);
		}else if( transform == TRANS_ROT270){
			g.setFlipMode(4);
		}else if( transform == TRANS_MIRROR){
			g.setFlipMode(1);
		}else if( transform == TRANS_MIRROR_ROT180){
			g.setFlipMode(2);
		}else{
			g.setFlipMode(0);
		}
		g.drawImage(image, dx, dy, sx, sy, width, height);
		// The flip mode is part of the Graphics state, so it is put back to 0 here, or every later
		// draw on g would be transformed too.
		g.setFlipMode(0);
	}

	/* 文字列の描画 */
	public final void drawString(Graphics g, String str, int x, int y, int anchor, int offset){
		if( offset == 1 ){
			x += offsetW; y += offsetH;
		}
		// Anchoring uses the string's pixel width and the full font height as the box size.
		x = getAnchorX(x, font.stringWidth(str), anchor);
		y = getAnchorY(y, fontH, anchor);
		// Adding the ascent turns the top of that box into the baseline where Graphics.drawString
		// places text.
		g.drawString(str, x, y+fontA);
	}

	/* 画像プロパティ */
	public final int imageGetWidth(Image img){
		return img.getWidth();
	}
	public final int imageGetHeight(Image img){
		return img.getHeight();
	}

	public final void initSound(){
		// Clears both slots; sound stays disabled until setEnableSound is called.
		enableSound = SND_ENABLE_OFF;
		replaySoundFlag = false;
		for (int ii = SND_TRACK_SE; ii >= SND_TRACK_SINGLE; ii--) {
			loopSound[ii] = -1;
			callingSound[ii] = -1;
		}
	}

	/**
	 * Stops all tracks and forgets the pending and remembered ids in both slots, so a later
	 * replayLoopSound finds nothing to request.
	 */
	public final void stopSound(){
		GmodeSoundPlayer.stopTrackSound();
		for (int ii = SND_TRACK_SE; ii >= SND_TRACK_SINGLE; ii--) {
			loopSound[ii] = -1;
			callingSound[ii] = -1;
		}
	}
	public final void stopSound(int snd_type){
		// snd_type is a type value, not a full id: it is compared directly with SND_TYPE_BGM and
		// SND_TYPE_SE, and shifting it gives the slot. Slot state is cleared even when it matches
		// neither type, in which case no track is stopped.
		int type = snd_type >> SND_TYPE_SHIFT;
		loopSound[type] = -1;
		callingSound[type] = -1;
		if (snd_type == SND_TYPE_BGM) {
			GmodeSoundPlayer.stopTrackSound(0);
		} else if (snd_type == SND_TYPE_SE) {
			GmodeSoundPlayer.stopTrackSound(1);
		}
	}

	/**
	 * Only OFF and BOTH are decided without looking at the id; SE allows only SE-type ids, and any
	 * other enableSound value allows only BGM-type ids.
	 */
	public final boolean chkEnableSound(int sound_id) {
		if ( enableSound == SND_ENABLE_OFF ) {
			return false;
		} else if ( enableSound == SND_ENABLE_BOTH ) {
			return true;
		}

		int type = sound_id & SND_TYPE_MASK;
		if ( enableSound == SND_ENABLE_SE ) {
			if ( type == SND_TYPE_SE ) return true;
		} else {
			if ( type == SND_TYPE_BGM ) return true;
		}
		return false;
	}
	/**
	 * Requests are only queued here; nothing plays until callSound.
	 */
	public final void reqSound(int sound_id) {
		if( !chkEnableSound( sound_id ) ){ return; }

		// type is the slot index; pri is the priority field.
		int type = (sound_id & SND_TYPE_MASK) >> SND_TYPE_SHIFT;
		int pri  = (sound_id & SND_PRIORITY_MASK) >> SND_PRIORITY_SHIFT;
		if (callingSound[type] == -1) {
			callingSound[type] = sound_id;
		} else {
			int cpri = (callingSound[type] & SND_PRIORITY_MASK) >> SND_PRIORITY_SHIFT;
			// A new request replaces a pending one of lower or equal priority, so ties go to the
			// latest: with priority 2 pending, another 2 replaces it and a 1 is dropped.
			if (cpri <= pri) {
				callingSound[type] = sound_id;
			}
		}
	}

	/**
	 * resSound is indexed by the id's number field, so it must hold an entry for every number
	 * requested.
	 */
	public void callSound (GmodeSoundData[] resSound){
		// Slot 0 is tried first; the break at the end means only one pending slot is started per
		// call, and the other waits for the next call.
		for( int ii = SND_TRACK_SINGLE; ii <= SND_TRACK_SE; ii++ ){
			if( callingSound[ii] == -1 ){ continue; }
			int type = callingSound[ii] & SND_TYPE_MASK;
			int loop = callingSound[ii] & SND_REPEAT_MASK;
			int index= callingSound[ii] & SND_NUMBER_MASK;
			// BGM-type ids play on player track 0, all others on track 1.
			int track= 1;
			if( type == SND_TYPE_BGM ) track = 0;

			// An id equal to the remembered loop is not restarted, so requesting a running loop
			// again keeps it playing from where it is.
			if( loopSound[ii] != callingSound[ii] ){
				GmodeSoundPlayer.setTrackSound(track, resSound[index]);
				GmodeSoundPlayer.playTrackSound(track, loop);
				loopSound[ii] = -1;
				// Only an id with a zero repeat field is remembered; any other id clears the
				// slot's memory.
				if( loop == 0 ) loopSound[ii] = callingSound[ii];
			}
			callingSound[ii] = -1;
			break;
		}
	}
	public void replayLoopSound_ON() { replaySoundFlag = true; }
	/**
	 * Requests each remembered loop again after replayLoopSound_ON. Clearing callingSound first
	 * lets the request win regardless of priority, and clearing loopSound makes callSound see a
	 * new id and restart it. If sound is now disabled, reqSound drops the request and the memory
	 * is still lost. The flag stays set until some slot holds a loop.
	 */
	public void replayLoopSound() {
		if( replaySoundFlag == true ){
			for (int ii = SND_TRACK_SINGLE; ii <= SND_TRACK_SE; ii++) {
				if( loopSound[ii] != -1 ){
					callingSound[ii] = -1;
					reqSound( loopSound[ii] );
					loopSound[ii] = -1;
					replaySoundFlag = false;
				}
			}
		}
	}
	/**
	 * Takes one of the SND_ENABLE values; it does not stop sounds already playing.
	 */
	public void	setEnableSound(int enable) {
		enableSound = enable;
	}

	/************************************************
	 *	端末サポート依存
	 ************************************************/
	public void setSoundVolume(int vol){
		// The volume is scaled by 20, so for example 5 gives a master volume of 100.
		GmodeSoundPlayer.setMasterVolume(vol*20);
	}

	/**
	 * Paints the margins around the offset play area black in raw screen coordinates (offset 0):
	 * left and right strips offsetWidth wide, then top and bottom strips, the bottom one a pixel
	 * taller.
	 */
	public void fillOutScreen(Graphics g, Image img){
		setRGB(g, 0x000000);
		fillRect(g, 0, 0, gs.offsetWidth, gs.screenHeight, 17, 0);
		fillRect(g, gs.screenWidth, 0, gs.offsetWidth, gs.screenHeight, 33, 0);
		fillRect(g, 0, 0, gs.screenWidth, gs.offsetHeight, 17, 0);
		fillRect(g, 0, gs.screenHeight, gs.screenWidth, gs.offsetHeight+1, 18, 0);
		// With an image, draws it twice, at the top offset and at screenHeight minus offsetHeight.
		if( img != null ){
			drawImage(g, img, gs.offsetWidth, gs.offsetHeight, 18, 0);
			drawImage(g, img, gs.offsetWidth, gs.screenHeight - gs.offsetHeight, 17, 0);
		}
	}

	public void drawProgressBar(Graphics g, int mode, int step, int max){
		setFont(g);
		// Widths of the three labels and of "100％", used to position the label and percentage text
		// around the centre.
		final int[] width = {
			font.stringWidth("契約確認中..."),
			font.stringWidth("準備中..."),
			font.stringWidth("100％"),
			font.stringWidth("ダウンロード...")
		};
		
		int dw = gs.screenWidth;
		int dh = gs.screenHeight;
		setRGB(g, 0xD0000F);
		fillRect(g, 0, 0, dw, dh, 17, 0);

		setRGB(g, 0xFFD83C);
		fillRect(g, 0, (dh/2) - 20 - fontH, dw, 40 + 2 * fontH, 17, 0);
		setRGB(g, 0xFF8E3D);
		drawLine(g, 0, (dh/2) - 20 - fontH, dw, (dh/2) - 20 - fontH, 0);
		drawLine(g, 0, (dh/2) + 20 + fontH, dw, (dh/2) + 20 + fontH, 0);

		// Integer percentage; max must not be 0, or the division throws ArithmeticException.
		int per = step * 100 / max;
		setRGB(g, 0xAC0011);
		if( per == 0) setRGB(g, 0x000000);
		// Draws 11 bars 10 pixels apart with bar 5 centred; bars before index 1+per/10 stay dark
		// red and the rest black. For example, per 35 fills bars 0 to 3, per 0 paints all black
		// through the check above, and per 100 leaves all 11 red.
		for (int bar = 0; bar <= 10; bar++){
			if(bar == 1+per/10) setRGB(g, 0x000000);
			fillRect(g, (dw/2) + ((bar-5) * 10) - 4, (dh/2) - 8, 8, 16, 17, 0);
		}

		setRGB(g, 0x000000);
		// Mode 0 shows only the contract-check label; mode 1 shows the download label plus
		// percentage; any other mode shows the preparing label plus percentage.
		if( mode == 0 ){
			drawString(g, "契約確認中...", (dw/2)-width[0]/2, (dh/2) - 16, 18, 0);
		}else if( mode == 1 ){
			drawString(g, "ダウンロード...", (dw/2)-(width[3]+width[2])/2, (dh/2) - 16, 18, 0);
			drawString(g, per + "％", (dw/2)+(width[3]+width[2])/2, (dh/2) - 16, 34, 0);
		}else{
			drawString(g, "準備中...", (dw/2)-(width[1]+width[2])/2, (dh/2) - 16, 18, 0);
			drawString(g, per + "％", (dw/2)+(width[1]+width[2])/2, (dh/2) - 16, 34, 0);
		}
		drawString(g, "(C)Sample Soft", (dw/2), (dh/2) + 16, 65, 0);
	}
}
