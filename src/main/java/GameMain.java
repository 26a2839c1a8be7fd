/*
 * Runs the application as a per-frame state machine. initProgram builds the library, data, key and
 * game objects once. mainProgram then runs every frame: it reads keys, dispatches on gameMode to
 * one proc method, pumps sound, vibration and backlight, and flushes the buffer when paintMode is
 * set. paintAll switches on the same gameMode to call the matching draw method. Mode changes are
 * requests: entryGameMode, stackGameMode and returnGameMode are applied at the start of the next
 * frame, and changeGameMode at the end of the current one. Screens share state through the int
 * array work, indexed by WORK_ constants, and each proc treats stepCount==0 as its setup frame.
 */
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.IApplication;

/**
 * Implements the constant interfaces so their mode, work-index, key, image and sound constants can
 * be used unqualified throughout the class.
 */
public class GameMain extends GmodeModel implements constfileLibrary,constfileSystem,constfileApp,constfileGame,constfileObject,constfileData,constfileWork,constfileSound{
	
	/**
	 * Drawing, sound, soft-key and vibration helper; initProgram creates it before anything else,
	 * and every proc and draw method goes through it.
	 */
	zLibrary	zLib;
	GameData	gData;
	GameKey		gKey;

	/**
	 * Counts every mainProgram call and is never reset. The draw methods test (appFrames>>3&1) to
	 * blink items eight frames on and eight off, and drawArrow uses it as a scroll phase.
	 */
	private int			appFrames;
	/**
	 * Frames since the backlight was last switched on; cntBackLight uses it to re-enable the light
	 * periodically.
	 */
	private int			lightFrames;
	/**
	 * Vibration request for the current frame: 0 means none, -1 means stop, and a positive value
	 * is the strongest request so far. cntVibration consumes it and clears it each frame.
	 */
	private int			callingVibration;
	
	
	/**
	 * Kind of pending mode change (a SET_MODE_ value), written by the request methods and cleared
	 * once applied by setGameModeBegin or setGameModeEnd.
	 */
	private int			setMode;
	private int			gameMode;
	private int			nextMode;
	/**
	 * Frames spent in the current mode. Because setGameModeBegin increments it before applying an
	 * ENTRY or STACK change, a mode entered that way sees 0 on its first proc call.
	 */
	private int			stepCount;
	/**
	 * Number of saved modes, and also the index of the next free slot in the four stack_ arrays.
	 * The arrays hold four entries, so nested stackGameMode calls without a return must stay at
	 * four or fewer.
	 */
	private int			stack;
	/**
	 * Per-level saved mode, stepCount and left and right soft-key commands. SET_MODE_STACK writes
	 * them and SET_MODE_RETURN restores them.
	 */
	private int[]		stack_gameMode;
	private int[]		stack_stepCount;
	private Command[]	stack_cmdLStack;
	private Command[]	stack_cmdRStack;
	
	
	/**
	 * Paint bits for paintAll. A nonzero value at frame end makes mainProgram flush the buffer and
	 * reset it to 0.
	 */
	private int			paintMode;
	/**
	 * Set on resume so that the same frame is forced to a full repaint.
	 */
	private boolean		redrawFlag;
	
	
	/**
	 * Scratch array of 78 ints shared by every screen, holding cursors, counters and animation
	 * positions. Some slots (WORK_GAME_MODE, WORK_SCORE_MODE, WORK_GAME_STAGE, WORK_NEW_REQUEST_)
	 * are set by one mode and read by the next, so indexes must not collide.
	 */
	private int[]				work;
	
	/**
	 * Object pools of 10 enemies, 21 food pieces and 3 dishes. These sizes reappear as literal
	 * loop bounds across the class, so they must change together.
	 */
	private BurgerTimePlayer	player;
	private BurgerTimeItem		item;
	private BurgerTimeEnemy[]	enemy;
	private BurgerTimeFood[]	food;
	private BurgerTimeDish[]	dish;
	
	
	/**
	 * Called once before the first frame. zLib must be initialised with gSystem before sound and
	 * font setup, and init_record must load the record before its sound volume option is applied.
	 */
	public void initProgram() {

		// Starts in GAME_INIT with an empty mode stack of depth four.
		gameMode				=GAME_INIT;
		stepCount				=0;
		setMode					=SET_MODE_NONE;
		stack					=0;
		stack_gameMode			=new int[4];
		stack_stepCount			=new int[4];
		stack_cmdLStack			=new Command[4];
		stack_cmdRStack			=new Command[4];
		
		redrawFlag				=false;
		
		zLib					=new zLibrary();
		zLib.init(gSystem);
		gData					=new GameData(gSystem);
		gKey					=new GameKey(gSystem);
		gData.init_record();
		
		zLib.initSound();
		zLib.setEnableSound(3);
		// The volume comes from the saved option record, the same value the option screen edits.
		zLib.setSoundVolume(gData.record[RECORD_OPTION_SND]);
		initBackLight();
		zLib.initFont(1,18);
		zLib.initSoftKey();
		
		if(gData.checkMonth())gData.writeConIDW();
		
		work					=new int[78];
		player					=new BurgerTimePlayer();
		// Called on the class rather than the instance created above, so whatever it stores is
		// class-wide and shared with the static score, life and pepper fields used later.
		BurgerTimePlayer.init(zLib,gData,gKey);
		item					=new BurgerTimeItem();
		enemy					=new BurgerTimeEnemy[10];
		for(int i=0;i<10;i++){
			enemy[i]			=new BurgerTimeEnemy();
		}
		food					=new BurgerTimeFood[21];
		for(int i=0;i<21;i++){
			food[i]				=new BurgerTimeFood();
		}
		dish					=new BurgerTimeDish[3];
		for(int i=0;i<3;i++){
			dish[i]				=new BurgerTimeDish();
		}
		
		
	}
	
	/**
	 * Fixed order per frame: resume handling, key polling, the pending mode change, the mode's
	 * proc, a QUICK change, then sound, vibration and backlight, and finally the conditional
	 * flush.
	 */
	public void mainProgram() {
		
		
		
		// After a resume this relights the screen, reapplies the saved volume, restarts looping
		// sound and forces a full repaint.
		if(gSystem.isResumed()){
			gSystem.setIsResumed(false);
			redrawFlag			=true;
			initBackLight();
			zLib.setSoundVolume(gData.record[RECORD_OPTION_SND]);
			zLib.replayLoopSound_ON();
			zLib.replayLoopSound();
		}
		// Keys are read before the proc runs so that chkKeyTrg reports this frame's input.
		gKey.getKey(zLib);
		zLibrary.randInt();
		
		
		// Applies a change requested during the previous frame and advances stepCount.
		setGameModeBegin();
		
		
		switch(gameMode){
		
			// Starts the download. If every resource is already present (resCount equals resMax),
			// it switches straight to data loading instead. Both calls use changeGameMode, so the
			// second overwrites the first within this frame.
			case GAME_INIT:		//ダウンロード
				paintMode			=PAINT_FULL;
				gData.init_download();
				changeGameMode(GAME_DOWNLOAD);
				if(gData.resCount==gData.resMax){
					gData.init_dataload();
					changeGameMode(GAME_DATALOAD);
				}
				break;
			case GAME_DOWNLOAD:		//ダウンロード
				paintMode			=PAINT_FULL;
				// entryGameMode makes DATALOAD start with stepCount 0, so its case runs
				// init_dataload itself.
				if(gData.download())entryGameMode(GAME_DATALOAD);
				break;
			case GAME_DATALOAD:		//ファイルロード
				paintMode			=PAINT_FULL;
				// Coming from GAME_INIT through changeGameMode, the first DATALOAD frame has
				// stepCount 1, so init_dataload is not repeated. Coming from DOWNLOAD through
				// entryGameMode, it is 0 and the load is initialised here.
				if(stepCount==0)gData.init_dataload();
				if(gData.dataload())entryGameMode(GAME_TITLE);
				break;
				
			case GAME_MAIN:		//ゲームメイン
				procMain();
				break;
			case GAME_OVER:		//ゲームオーバー
				procOver();
				break;
			case GAME_DEMO:	//デモ
				procDemo();
				break;
			case GAME_TITLE:	//タイトル
				procTitle();
				break;
			case GAME_SELECT:	//ゲーム選択画面
				procSelect();
				break;
			case GAME_SCORE:	//ハイスコア
				procScore();
				break;
			case GAME_OPTION:	//オプション
				procOption();
				break;
			case GAME_HELP:	//ヘルプ
				procHelp();
				break;
			case GAME_MENU:	//メニュー
				procMenu();
				break;
			case GAME_NEW:	//新しいメニュー
				procNew();
				break;
			case GAME_ALL:	//すべて達成
				procAll();
				break;
			case GAME_WEB:	//誘導メッセージ
				procInduction();
				break;
				
			default:
				break;
			
		}
		
		
		// Applies a changeGameMode request made by the proc above.
		setGameModeEnd();
		
		
		
		// Runs after the proc so that sounds requested during this frame are handled in the same
		// frame.
		zLib.callSound(gData.resSound);
		
		cntVibration();
		cntBackLight();
		
		appFrames++;
		
		
		
		// redrawFlag overrides whatever paint bits the proc chose with a full repaint.
		if(redrawFlag){
			redrawFlag			=false;
			paintMode			=PAINT_FULL;
		}
		// Flushes only when something set paintMode; a mode whose case sets nothing draws no new
		// frame.
		if(paintMode!=0){
			gSystem.flushBuffer();
			paintMode			=0;
		}
		
		
	}
	
	/**
	 * Reads game state without changing it, picking the draw method by the same gameMode that
	 * mainProgram used for the proc.
	 */
	public void paintAll(Graphics g){
		
		zLib.setFont(g);
		
		switch(gameMode){
		
			case GAME_DOWNLOAD:		//ダウンロード
				zLib.drawProgressBar(g,PROGRESS_READY,gData.resCount,gData.resMax);
				break;
			case GAME_DATALOAD:		//ファイルロード
				zLib.drawProgressBar(g,PROGRESS_READY,gData.resCount,gData.resMax);
				break;
				
			case GAME_MAIN:		//ゲームメイン
				drawMain(g);
				break;
			case GAME_OVER:		//ゲームオーバー
				drawOver(g);
				break;
			case GAME_DEMO:	//デモ
				drawDemo(g);
				break;
			case GAME_TITLE:	//タイトル
				drawTitle(g);
				break;
			case GAME_SELECT:	//ゲーム選択画面
				drawSelect(g);
				break;
			case GAME_SCORE:	//ハイスコア
				drawScore(g);
				break;
			case GAME_OPTION:	//オプション
				drawOption(g);
				break;
			case GAME_HELP:	//ヘルプ
				drawHelp(g);
				break;
			case GAME_MENU:	//メニュー
				drawMenu(g);
				break;
			case GAME_NEW:	//新しいメニュー
				drawNew(g);
				break;
			case GAME_ALL:	//すべて達成
				drawAll(g);
				break;
			case GAME_WEB:	//誘導メッセージ
				// A new InductionCanvas is created on every paint, and only its paint method is
				// used.
				InductionCanvas idcv = new InductionCanvas();
				idcv.paint(g);
				break;
				
			default:
				break;
			
		}
		
		// PAINT_FULL, which every mode sets, has this bit. The four fills black out the
		// area outside the 240x240 play field.
		if((paintMode&PAINT_OUTER)!=0){
			zLib.setRGB(g,0);
			// Left, right, top and bottom strips in that order; the negative CLIENT_X and CLIENT_Y
			// offsets start the strips left of and above the field origin.
			zLib.fillRect(g,-CLIENT_X,-CLIENT_Y,CLIENT_X,SYSTEM_H,17,1);
			zLib.fillRect(g,240,-CLIENT_Y,CLIENT_X+1,SYSTEM_H,17,1);
			zLib.fillRect(g,-CLIENT_X,-CLIENT_Y,SYSTEM_W,CLIENT_Y,17,1);
			zLib.fillRect(g,-CLIENT_X,240,SYSTEM_W,CLIENT_Y+1,17,1);
		}
		
		
	}
	
	public void applicationError(Exception e) {
		
		
		
	}
	
	/**************************/
	/* GAME MODE 処理      */
	/**************************/
	
	
	//ゲームモード開始処理
	public void setGameModeBegin(){
		
		// stepCount rises every frame first; the ENTRY and STACK cases then reset it to 0 so the
		// entered mode runs its setup.
		stepCount++;
		
		switch(setMode){
		
			case SET_MODE_NONE:
				break;
				
			case SET_MODE_ENTRY:
				gameMode		=nextMode;
				stepCount		=0;
				break;
				
			// Saves the current mode, its already incremented stepCount and its soft keys in slot
			// stack, then enters nextMode fresh.
			case SET_MODE_STACK:
				stack_gameMode[stack]
								=gameMode;
				stack_stepCount[stack]
								=stepCount;
				stack_cmdLStack[stack]
								=zLib.getSoftKeyL();
				stack_cmdRStack[stack]
								=zLib.getSoftKeyR();
				stack++;
				gameMode		=nextMode;
				stepCount		=0;
				break;
				
			// returnGameMode has already decremented stack, so this reads the most recent slot.
			// The restored stepCount is at least 1, so the resumed screen skips its setup and
			// keeps its work values. That is why the soft keys are restored here instead. Example:
			// the title stacks options at stepCount 40, 41 is saved, and the title resumes at 41.
			case SET_MODE_RETURN:
				gameMode		=stack_gameMode[stack];
				stepCount		=stack_stepCount[stack];
				zLib.entSoftKey(stack_cmdLStack[stack],stack_cmdRStack[stack]);
				break;
				
			default:
				break;
				
		}
		
		// Clears the request so each request is applied exactly once.
		setMode					=SET_MODE_NONE;
		
		
	}

	//ゲームモード終了処理
	public void setGameModeEnd(){
	
		// Only QUICK changes apply here, after the proc. The next setGameModeBegin raises
		// stepCount from 0 to 1, so a mode entered this way never sees stepCount 0 and skips its
		// setup block.
		if(setMode==SET_MODE_QUICK){
			gameMode			=nextMode;
			stepCount			=0;
			setMode				=SET_MODE_NONE;
		}
	
	}

	//次のモードを切替
	public void entryGameMode(int next){
	
		// A later request in the same frame overwrites an earlier one, so the last call wins.
		// procMain and procNew rely on this to replace GAME_MAIN or GAME_ALL with GAME_NEW.
		setMode					=SET_MODE_ENTRY;
		nextMode				=next;
	
	}
	
	//現在のモードを投入して次のモードを切替
	public void stackGameMode(int next){
	
		setMode					=SET_MODE_STACK;
		nextMode				=next;
	
	}
	
	//投入したモードを取り出して次のモードを切替
	public void returnGameMode(){
	
		// Does nothing on an empty stack, so the current mode stays. Decrementing now leaves stack
		// pointing at the slot that setGameModeBegin restores.
		if(stack!=0){
			setMode				=SET_MODE_RETURN;
			stack--;
		}
	
	}
	
	//次のモードを設定し、現在フレームの処理後に切替
	public void changeGameMode(int next){
	
		// Takes effect at the end of this frame instead of the start of the next, see
		// setGameModeEnd.
		setMode					=SET_MODE_QUICK;
		nextMode				=next;
	
	}
	
	public void stackReset(){
	
		// Forgets every saved level without restoring any; used when going back to the title from
		// deep inside the stack.
		stack					=0;
	
	}
	
	
	/**************************/
	/* GAME EVENT 処理     */
	/**************************/
	
	
	//バックライトの点灯
	public void initBackLight(){

		GmodeDevice.enableBacklight(true);
		GmodeDevice.setBackLight(true);
		lightFrames				=0;
		
	}
	
	public void cntBackLight(){
		
		
		// initBackLight resets lightFrames to 0 and it is then incremented to 1, so the light is
		// re-enabled every 10 frames.
		if(lightFrames%10==0)initBackLight();
		
		lightFrames++;
		
	}
	
	//バイブレーション処理
	public void callVibration(int v){
	
		// v==0 cancels vibration. Otherwise the strongest request of the frame is kept, and only
		// while the vibration option is 1. Example: 5 then 30 in one frame leaves 30, and a later
		// 5 is ignored. A pending -1 is replaced by any positive request because -1 is smaller.
		if(v==0){
			callingVibration=-1;
		} else 
		if(callingVibration<v&&gData.record[RECORD_OPTION_VIB]==1)callingVibration=v;
		
	}
	
	public void cntVibration(){
	
		// -1 stops vibration, a positive value starts it at that strength, and 0 leaves any
		// running vibration alone. The request is cleared afterwards, so it lasts one frame.
		if(callingVibration==-1){
			zLib.setVibration(0);
		} else 
		if(callingVibration>0){
			zLib.setVibration(callingVibration);
		}
		zLib.cntVibration();
		
		callingVibration		=0;
		
	}
	
	
	/**************************/
	/* GAME 処理           */
	/**************************/
	
	
	//デモ画面の処理
	public void procDemo(){
		
		paintMode				=PAINT_FULL;
		
		// Setup frame: no soft keys, current sound stopped, start effect played.
		if(stepCount==0){
			zLib.entSoftKey(cmdLNull,cmdRNull);
			zLib.stopSound();
			zLib.reqSound(SE_START);
		}
		
		// Goes back to the title once stepCount passes 150 or on FIRE, whichever comes first.
		if(150<stepCount)entryGameMode(GAME_TITLE);
		
		if(gKey.chkKeyTrg(KEYB_FIRE))entryGameMode(GAME_TITLE);
		
	}
	
	//デモ画面の描画
	public void drawDemo(Graphics g){
		
		// Built entirely from fixed coordinates: a yellow field, white stripes drawn as lines two
		// pixels apart, then labelled columns of layers, items and text.
		zLib.setRGB(g,0xffd83d);
		zLib.fillRect(g,0,6,240,240,17,1);
		zLib.drawImage(g,gData.resImage[IMG_PANEL_SCORE],0,0,17,1);
		
		drawArrow(g,IMG_PANEL_ARROW_RED,6,87,3);
		zLib.drawImage(g,gData.resImage[IMG_PANEL_BONUS],0,240,18,1);
		
		zLib.setRGB(g,0xfffffa);
		for(int i=0;i<31;i++)zLib.drawLine(g,20,32+i*2,220,32+i*2,1);
		for(int i=0;i<11;i++)zLib.drawLine(g,20,121+i*2,220,121+i*2,1);
		
		
		for(int j=0;j<3;j++){
			for(int i=0;i<4;i++){
				// A 3x4 grid in which column j and row i take layer row i*3+j+1 of
				// IMG_BURGER_SAUCE. Example: j=1, i=2 takes row 8, source y 64, drawn at x 120 and
				// y 75.
				zLib.drawClip(g,gData.resImage[IMG_BURGER_SAUCE],0,8*(i*3+j+1),45,8,50+70*j,43+16*i,66,1);
			}
			zLib.drawClip(g,gData.resImage[IMG_GAME_ITEM],15*j,0,15,17,50+70*j,140,66,1);
			drawImgString(g,gData.strTbl[STR_DEMO+j],50+70*j,150,68,1);
			drawImgString(g,gData.strTbl[5],50+70*j,167,68,1);
		}
		drawImgString(g,gData.strTbl[6],120,105,68,1);
		drawImgString(g,gData.strTbl[7],120,184,68,1);
		
		zLib.drawClip(g,gData.resImage[IMG_PC_COOKER],0,0,18,22,170,216,66,1);
		
		
	}
	
	//タイトル画面の処理
	public void procTitle(){
		
		paintMode				=PAINT_FULL;
		
		// Cursor grow counters climb to 3 and stay there. drawCursor widens the cursor for 1 to 3,
		// so resetting a counter to 0 restarts the grow animation.
		work[WORK_TITLE_COUNT]++;//位置カウンタ	項目選択位置
		if(3 <work[WORK_TITLE_COUNT])work[WORK_TITLE_COUNT]=3;
		
		work[WORK_TITLE_DCSR_COUNT]++;//位置カウンタ	項目選択位置
		if(3 <work[WORK_TITLE_DCSR_COUNT])work[WORK_TITLE_DCSR_COUNT]=3;
		
		
		// Setup frame: cursor on NEW, dialog closed, idle counter cleared, sub BGM requested.
		if(stepCount==0){
			zLib.entSoftKey(cmdLMenu,cmdWeb);
			work[WORK_TITLE_MENU]			=WORK_TITLE_MENU_NEW;//カーソル位置	ボタンどれか		
			work[WORK_TITLE_COUNT]			=0;//カーソル		アニメ			位置カウ
			work[WORK_TITLE_DLG]			=WORK_TITLE_DLG_OFF;//モード		▲▼◀▶選択中	0=ボタン
			work[WORK_TITLE_AUTO_COUNT]			=0;//カウンタ		ノンタッチ		制限付
			zLib.reqSound(BGM_SUB);
		}
		

		if(work[WORK_TITLE_DLG]==WORK_TITLE_DLG_OFF){//ボタン選択中
			// Idle counter: after 150 frames with none of FIRE, UP, DOWN, A or B pressed, the
			// title hands over to the demo.
			work[WORK_TITLE_AUTO_COUNT]++;//カウンタ		ノンタッチ		制限付
			if(150<work[WORK_TITLE_AUTO_COUNT])entryGameMode(GAME_DEMO);
			
			if(gKey.chkKeyTrg(KEYB_FIRE)){
				work[WORK_TITLE_AUTO_COUNT]		=0;//カウンタ		ノンタッチ		制限付
				// NEW starts a normal game at stage 0 without stacking. Training, records and
				// options are stacked so that their return comes back to this title.
				if(work[WORK_TITLE_MENU]==WORK_TITLE_MENU_NEW){
					work[WORK_GAME_MODE]		=WORK_GAME_MODE_NORMAL;//ゲームモード
					work[WORK_GAME_STAGE]		=0;//ゲームステージ
					initGame();
					entryGameMode(GAME_MAIN);
				}
				if(work[WORK_TITLE_MENU]==WORK_TITLE_MENU_TRA){
					work[WORK_GAME_MODE]		=WORK_GAME_MODE_TRAINING;//ゲームモード
					stackGameMode(GAME_SELECT);
				}
				if(work[WORK_TITLE_MENU]==WORK_TITLE_MENU_RES){
					work[WORK_SCORE_MODE]	=WORK_SCORE_MODE_VIEW;//ハイスコア更新フラグ
					stackGameMode(GAME_SCORE);
				}
				if(work[WORK_TITLE_MENU]==WORK_TITLE_MENU_OPT){
					stackGameMode(GAME_OPTION);
				}
			}
			
			if(gKey.chkKeyTrg(KEYB_UP)){
				zLib.reqSound(SE_CURSOR);
				work[WORK_TITLE_AUTO_COUNT]		=0;//カウンタ		ノンタッチ		制限付
				// Adding WORK_TITLE_MENU_MAX before % keeps the result non-negative, since Java's
				// % keeps the sign of a negative left operand. Example with four items: 0-1+4=3,
				// and 3%4=3.
				work[WORK_TITLE_MENU]		=(work[WORK_TITLE_MENU]-1+WORK_TITLE_MENU_MAX)%WORK_TITLE_MENU_MAX;//カーソル位置	ボタンどれか
				// Training stays hidden until RECORD_GAME_STG is nonzero. Moving up onto it lands
				// on NEW instead, and moving down onto it lands on RES.
				if(work[WORK_TITLE_MENU]==WORK_TITLE_MENU_TRA&&gData.record[RECORD_GAME_STG]==0)work[WORK_TITLE_MENU]=WORK_TITLE_MENU_NEW;
				work[WORK_TITLE_COUNT]		=0;//カーソル		アニメ			位置カウ
			}
			if(gKey.chkKeyTrg(KEYB_DOWN)){
				zLib.reqSound(SE_CURSOR);
				work[WORK_TITLE_AUTO_COUNT]		=0;//カウンタ		ノンタッチ		制限付
				work[WORK_TITLE_MENU]		=(work[WORK_TITLE_MENU]+1+WORK_TITLE_MENU_MAX)%WORK_TITLE_MENU_MAX;//カーソル位置	ボタンどれか
				if(work[WORK_TITLE_MENU]==WORK_TITLE_MENU_TRA&&gData.record[RECORD_GAME_STG]==0)work[WORK_TITLE_MENU]=WORK_TITLE_MENU_RES;
				work[WORK_TITLE_COUNT]		=0;//カーソル		アニメ			位置カウ
			}
			
			// Soft key A opens options and soft key B opens the induction screen, both stacked so
			// that they return here.
			if(gKey.chkKeyTrg(KEYB_A)){//オプション
				work[WORK_TITLE_AUTO_COUNT]		=0;//カウンタ		ノンタッチ		制限付
				stackGameMode(GAME_OPTION);
			}
			if(gKey.chkKeyTrg(KEYB_B)){//誘導メッセージ
				work[WORK_TITLE_AUTO_COUNT]		=0;//カウンタ		ノンタッチ		制限付
				stackGameMode(GAME_WEB);
			}
			
		} else 
		if(work[WORK_TITLE_DLG]==WORK_TITLE_DLG_ON){//リセット確認中
			if(gKey.chkKeyTrg(KEYB_FIRE)){
				if(work[WORK_TITLE_DCSR]==WORK_TITLE_DCSR_YES){
					gData.record[RECORD_GAME_STG]=0;//スペシャルステージフラグ
					for(int i=0;i<11;i++)gData.record[RECORD_LIST_01+i]=0;//コンプリート
					gData.save_record();
					work[WORK_GAME_STAGE]		=0;//ゲームステージ
					initGame();
					entryGameMode(GAME_MAIN);
				}
				if(work[WORK_TITLE_DCSR]==WORK_TITLE_DCSR_NO){
					zLib.entSoftKey(cmdLMenu,cmdRNull);
					work[WORK_TITLE_DLG]	=WORK_TITLE_DLG_OFF;//モード		▲▼◀▶選択中	0=ボタン
				}
			}
			if(gKey.chkKeyTrg(KEYB_LEFT|KEYB_RIGHT)){
				zLib.reqSound(SE_CURSOR);
				work[WORK_TITLE_DCSR]		^=1;//カーソル位置	はい/いいえ
				work[WORK_TITLE_DCSR_COUNT]		=0;//位置カウンタ	項目選択位置
			}
		}
		
		
	}
	
	//タイトル画面の描画
	public void drawTitle(Graphics g){
		
		// The nested fills alternate orange and red at 16, 25, 27 and 29 pixels in to form the
		// title frame.
		zLib.drawImage(g,gData.resImage[IMG_PANEL_YELLOW],0,  0,17,1);
		zLib.drawImage(g,gData.resImage[IMG_PANEL_YELLOW],0,240,18,1);
		
		zLib.setRGB(g,0xff8e3d);
		zLib.fillRect(g,  0,16,240,208,17,1);
		zLib.setRGB(g,0xe10000);
		zLib.fillRect(g,  5,25,230,194,17,1);
		zLib.setRGB(g,0xff8e3d);
		zLib.fillRect(g,  7,27,226,190,17,1);
		zLib.setRGB(g,0xe10000);
		zLib.fillRect(g,  9,29,222,186,17,1);
		
		zLib.drawImage(g,gData.resImage[IMG_TITLE_MENU],107,142,17,1);
		zLib.drawImage(g,gData.resImage[IMG_TITLE_BURGER],  0, 84,17,1);
		
		zLib.drawImage(g,gData.resImage[IMG_TITLE_ROGO],13,25,17,1);
		zLib.drawImage(g,gData.resImage[IMG_G_MODE],160,236,18,1);
		
		
		// Menu rows are 14 pixels apart from y 147; item 2 puts the cursor at y 175.
		drawCursor(g,work[WORK_TITLE_COUNT],221,147+work[WORK_TITLE_MENU]*14,0xffd83d,1);
		
		if(work[WORK_TITLE_DLG]==WORK_TITLE_DLG_ON){
			zLib.drawImage(g,gData.resImage[IMG_DLG_NEW],120,120,68,1);
			drawCursor(g,work[WORK_TITLE_DCSR_COUNT],58+4+52*(1-work[WORK_TITLE_DCSR]),168,0xe10000,1);
		}
		
		
	}
	
	//ゲーム選択画面の処理
	public void procSelect(){
		
		paintMode				=PAINT_FULL;
		
		work[WORK_SELECT_COUNT]++;//位置カウンタ	項目選択位置
		if(3 <work[WORK_SELECT_COUNT])work[WORK_SELECT_COUNT]=3;
		
		// Offers the cleared stages plus the next one, capped at the stage count. With
		// RECORD_GAME_STG 2, rows 0 to 2 appear; once every stage is cleared, exactly
		// WORK_GAME_STAGE_MAX rows appear. The cursor starts on the last row.
		if(stepCount==0){
			zLib.entSoftKey(cmdLReturn,cmdRNull);
			work[WORK_SELECT_COUNT]			=0;//位置カウンタ	項目選択位置
			if(gData.record[RECORD_GAME_STG]==WORK_GAME_STAGE_MAX){
				work[WORK_SELECT_CURSOR_MAX]		=gData.record[RECORD_GAME_STG];//最大ラウンド数
			} else {
				work[WORK_SELECT_CURSOR_MAX]		=gData.record[RECORD_GAME_STG]+1;//最大ラウンド数
			}
			work[WORK_SELECT_CURSOR]			=work[WORK_SELECT_CURSOR_MAX]-1;//カーソル位置	ラウンドどれか
		}
		
		// Starts the chosen stage in the training mode the title set, stacked so that a training
		// clear returns here through returnGameMode.
		if(gKey.chkKeyTrg(KEYB_FIRE)){//ラウンド
			work[WORK_GAME_STAGE]		=work[WORK_SELECT_CURSOR];//ゲームステージ
			initGame();
			stackGameMode(GAME_MAIN);
		}
		
		if(gKey.chkKeyTrg(KEYB_UP)){
			zLib.reqSound(SE_CURSOR);
			// Wraps within the offered rows, using the same add-before-modulo step as the title
			// menu.
			work[WORK_SELECT_CURSOR]		=(work[WORK_SELECT_CURSOR]-1+work[WORK_SELECT_CURSOR_MAX])%work[WORK_SELECT_CURSOR_MAX];//カーソル位置	ラウンドどれか
			work[WORK_SELECT_COUNT]		=0;//位置カウンタ	項目選択位置
		}
		if(gKey.chkKeyTrg(KEYB_DOWN)){
			zLib.reqSound(SE_CURSOR);
			work[WORK_SELECT_CURSOR]		=(work[WORK_SELECT_CURSOR]+1+work[WORK_SELECT_CURSOR_MAX])%work[WORK_SELECT_CURSOR_MAX];//カーソル位置	ラウンドどれか
			work[WORK_SELECT_COUNT]		=0;//位置カウンタ	項目選択位置
		}
		
		if(gKey.chkKeyTrg(KEYB_A)){
			returnGameMode();
		}
		
		
	}
	
	//ゲーム選択画面の描画
	public void drawSelect(Graphics g){
		
		zLib.drawImage(g,gData.resImage[IMG_PANEL_STAGE],0,  0,17,1);
		zLib.drawImage(g,gData.resImage[IMG_PANEL_RED],0,240,18,1);
		
		drawArrow(g,IMG_PANEL_ARROW_RED,6,58,2);
		
		// Centers a 10-row list in the yellow band. The center is 30+97=127 and the list height is
		// 15*9+11=146, so strY is 127-73=54, then 59 after the +5 shift. The layout always
		// reserves 10 rows however many are shown.
		int yy=30;
		int hh=194;
		
		zLib.setRGB(g,0xffd83d);
		zLib.fillRect(g,  0,yy,240,hh,17,1);
		drawFrame(g,16,yy+2*2,208,hh-2*4);
		
		int line				=10;
		int margin				=15;
		int height				=yy+hh/2;
		int strY				=height-((margin*(line-1)+11)/2);
					strY		+=5;
		
		for(int i=0;i<work[WORK_SELECT_CURSOR_MAX];i++){
			
			zLib.drawClip(g,gData.resImage[IMG_MENU_STAGE],0,0,43,9,
							90,strY+margin*i,20,1);
			
			// The stage number clip is row 1+i of IMG_MENU_STAGE, drawn 50 pixels right of the
			// fixed label in row 0.
			zLib.drawClip(g,gData.resImage[IMG_MENU_STAGE],0,9*(1+i),43,9,
							90+50,strY+margin*i,20,1);
							
			drawCursor(g,work[WORK_SELECT_COUNT],70,strY+margin*work[WORK_SELECT_CURSOR],0xe10000,1);
			drawCursor(g,work[WORK_SELECT_COUNT],170,strY+margin*work[WORK_SELECT_CURSOR],0xe10000,1);
							
			
		}
		
		
	}
	
	//メイン画面の処理
	public void procMain(){
		
		paintMode				=PAINT_FULL;
		
		// Subtask frame counter; each subtask change resets it to 0, so 0 marks a subtask's first
		// frame.
		work[WORK_GAME_SUBTSK_COUNT]++;//カウンタ
		
		
		// Setup frame: clears every object, renders the stage into the back image, places objects,
		// and copies the saved completion flags into gData.list so that entries objects set during
		// play can be detected at clear.
		if(stepCount==0){
			zLib.entSoftKey(cmdLNull,cmdRNull);
			zLib.reqSound(JGL_GMSTART);
			work[WORK_GAME_SUBTSK]				=WORK_GAME_SUBTSK_START;//進行状態
			work[WORK_GAME_SUBTSK_COUNT]				=0;//ゲームカウンタ
			initStageAndObject();
			initBackScreen(work[WORK_GAME_STAGE]);//ゲームステージ
			setAllObject(0);
			
			for(int i=0;i<11;i++){
				gData.list[i]	=gData.record[RECORD_LIST_01+i];
			}
		}
		
		
		// Objects stay frozen during the start wait. Each frame runs player, item, enemies, food
		// and dishes in that order, all sharing the player and food arrays.
		if(work[WORK_GAME_SUBTSK]!=WORK_GAME_SUBTSK_START){
			player.proc(enemy,food);
			item.proc(player,food);
			for(int i=0;i<10;i++)enemy[i].proc(player,food);
			for(int i=0;i<21;i++)food[i].proc(player,food);
			for(int i=0;i<3;i++)dish[i].proc(player,food);
		}
		
		// Any food piece in STATUS_BOUND with count 0 asks for vibration 5; since callVibration
		// keeps the maximum, several pieces still give one request.
		for(int i=0;i<21;i++){//落下開始時の振動
			if(!(food[i].status==BurgerTimeFood.STATUS_BOUND&&food[i].count==0))continue;
			callVibration(5);
		}
		
		
		
		
		//開始待ち
		if(work[WORK_GAME_SUBTSK]==WORK_GAME_SUBTSK_START){
			if(gKey.chkKeyTrg(KEYB_FIRE)){
				zLib.entSoftKey(cmdLMenu,cmdRNull);
				work[WORK_GAME_SUBTSK]			=WORK_GAME_SUBTSK_PLAY;//進行状態
				work[WORK_GAME_SUBTSK_COUNT]			=0;//ゲームカウンタ
				zLib.reqSound(BGM_MAIN);
			}
			return;
		}
		
		
		//プレイ中
		if(work[WORK_GAME_SUBTSK]==WORK_GAME_SUBTSK_PLAY){
			if(player.status==BurgerTimePlayer.STATUS_CLEAR){
				work[WORK_GAME_SUBTSK]			=WORK_GAME_SUBTSK_CLEAR;//進行状態
				work[WORK_GAME_SUBTSK_COUNT]			=0;//ゲームカウンタ
			}
			if(player.status==BurgerTimePlayer.STATUS_DEATH){
				work[WORK_GAME_SUBTSK]			=WORK_GAME_SUBTSK_DEATH;//進行状態
				work[WORK_GAME_SUBTSK_COUNT]			=0;//ゲームカウンタ
			}
		}
		
		
		//ステージクリア
		if(work[WORK_GAME_SUBTSK]==WORK_GAME_SUBTSK_CLEAR){
			// First clear frame: soft keys removed and the stage clear jingle requested.
			if(work[WORK_GAME_SUBTSK_COUNT]==0){
				zLib.entSoftKey(cmdLNull,cmdRNull);
				zLib.reqSound(JGL_STAGECLR);
			}
			if(gKey.chkKeyTrg(KEYB_FIRE)){
				if(work[WORK_GAME_MODE]==WORK_GAME_MODE_NORMAL){
				
					// Raises the best-cleared record only when this stage is new. Clearing stage
					// index 2 with record 2 makes it 3; replaying stage 2 with record 5 leaves 5.
					if(gData.record[RECORD_GAME_STG]<work[WORK_GAME_STAGE]+1){
						gData.record[RECORD_GAME_STG]++;
						gData.save_record();
					}
				
					// Advances the stage; past the last stage, play goes to GAME_ALL instead of
					// GAME_MAIN.
					work[WORK_GAME_STAGE]++;//ゲームステージ
					if(work[WORK_GAME_STAGE]<WORK_GAME_STAGE_MAX){
						entryGameMode(GAME_MAIN);
					} else {
						entryGameMode(GAME_ALL);
					}
					
					// An entry still 0 in the saved record but nonzero in gData.list was completed
					// this stage. It is flagged in WORK_NEW_REQUEST_, and GAME_NEW replaces the
					// earlier request. procNew later moves on using the stage already advanced
					// here.
					for(int i=0;i<11;i++){
						if(gData.record[RECORD_LIST_01+i]==0
							&&gData.record[RECORD_LIST_01+i]!=gData.list[i]){
							work[WORK_NEW_REQUEST_01+i]=1;//コンプリート達成新着
							entryGameMode(GAME_NEW);
						}
					}
					
				}
				// A training clear goes back to the stacked select screen and restores the sub
				// BGM.
				if(work[WORK_GAME_MODE]==WORK_GAME_MODE_TRAINING){
					returnGameMode();
					zLib.reqSound(BGM_SUB);
				}
			}
		}
		
		//ミス
		if(work[WORK_GAME_SUBTSK]==WORK_GAME_SUBTSK_DEATH){
			// First miss frame: soft keys removed, miss jingle, strong vibration of 30.
			if(work[WORK_GAME_SUBTSK_COUNT]==0){
				zLib.entSoftKey(cmdLNull,cmdRNull);
				zLib.reqSound(JGL_MISS);
				callVibration(30);
			}
			// Continues on FIRE or after 60 frames. With lives left, one life is used, pepper
			// rises by one up to PEPPER_MAX, and setAllObject(1) resets positions without
			// rebuilding the stage. With 0 lives the game is over.
			if(gKey.chkKeyTrg(KEYB_FIRE)||60<work[WORK_GAME_SUBTSK_COUNT]){
				if(0<BurgerTimePlayer.player){
					BurgerTimePlayer.player--;//プレイヤー
					if(BurgerTimePlayer.pepper<PEPPER_MAX)
						BurgerTimePlayer.pepper++;//コショウ
					zLib.reqSound(JGL_GMSTART);
					setAllObject(1);
					work[WORK_GAME_SUBTSK]		=WORK_GAME_SUBTSK_START;//進行状態
					work[WORK_GAME_SUBTSK_COUNT]		=0;//ゲームカウンタ
				}else{
					entryGameMode(GAME_OVER);
				}
			}
		}
		
		
		// Options open only while the left soft key holds the Menu command, which is set only when
		// play starts; the start, clear and death phases install a null left key.
		if(gKey.chkKeyTrg(KEYB_A)&&zLib.getSoftKeyL()==zLibrary.cmdArray[cmdLMenu]){//オプション
			stackGameMode(GAME_OPTION);
		}
		
		
	}
	
	//メイン画面の描画
	public void drawMain(Graphics g){
		
		// gData.imgBack already holds the stage drawn by initBackScreen, so only the HUD and the
		// moving objects are drawn each frame.
		zLib.drawImage(g,gData.imgBack,0,0,17,1);
		
		
		// drawNum writes leftwards from x, so the six-digit score ends at x 81 and the best score,
		// rank one of the table, ends at x 172.
		drawNum(g,BurgerTimePlayer.score,6,3+78      ,3,1);
		drawNum(g,gData.record[RECORD_SCORE_01],6,3+78+91,3,1);
		drawNum(g,BurgerTimePlayer.pepper,1,209,3,1);
		drawNum(g,BurgerTimePlayer.player,1,233,3,1);
		
		//コショウが0の時は点滅
		if(BurgerTimePlayer.pepper!=0||(appFrames>>3&1)!=0){
			zLib.drawClip(g,gData.resImage[IMG_GAME_CHARA],0,14,13,14,188,3,17,1);
		}
		
		// Each pool is drawn from its highest index down, so lower indexes end up on top. Drawing
		// pools in the order food, enemies, dishes, item, player sets which layer covers which.
		for(int i=20;i>=0;i--)food[i].draw(g);
		for(int i=9;i>=0;i--)enemy[i].draw(g);
		for(int i=2;i>=0;i--)dish[i].draw(g);
		
		item.draw(g);
		player.draw(g);
		
		// During the start wait a panel shows the 1-based stage number and START over the field.
		if(work[WORK_GAME_SUBTSK]==WORK_GAME_SUBTSK_START){
			zLib.drawImage(g,gData.resImage[IMG_GAME_BK],120,120,68,1);
			drawArrow2(g,IMG_PANEL_ARROW_Y,112,80,3);
			drawImgString(g,"STAGE "+(work[WORK_GAME_STAGE]+1),
							120,120-2,66,1);
			drawImgString(g,"START",120,120+2,65,1);		
		}
		
	}
	
	//ゲームオーバー画面の処理
	public void procOver(){
		
		paintMode				=PAINT_FULL;
		
		// Setup frame: the falling figure starts at y 0 with a stop at 110.
		if(stepCount==0){
			zLib.entSoftKey(cmdLNull,cmdRNull);
			work[WORK_OVER_P_NEW]				=0;//表示座標
			work[WORK_OVER_P_MAX]				=110;//表示座標	停止位置
			work[WORK_OVER_STAK]				=WORK_OVER_STAK_DROP;//表示状態
		}
		
		
		if(work[WORK_OVER_STAK]==WORK_OVER_STAK_DROP){
			
			// Falls 7 pixels per frame and is clamped at 110: 105 then 112, clamped to 110, on the
			// 16th frame. The bounce then lasts until its counter passes 6, seven more frames.
			work[WORK_OVER_P_NEW]+=7;//表示座標
			if(work[WORK_OVER_P_MAX]<work[WORK_OVER_P_NEW])work[WORK_OVER_P_NEW]=work[WORK_OVER_P_MAX];
			if(work[WORK_OVER_P_NEW]==work[WORK_OVER_P_MAX]){work[WORK_OVER_STAK]=WORK_OVER_STAK_BOUND;work[WORK_OVER_STAK_BOUND_COUNT]=0;}
			
		} else 
		if(work[WORK_OVER_STAK]==WORK_OVER_STAK_BOUND){
			
			work[WORK_OVER_STAK_BOUND_COUNT]++;
			if(6<work[WORK_OVER_STAK_BOUND_COUNT])work[WORK_OVER_STAK]=WORK_OVER_STAK_STOP;
			
		} else 
		if(work[WORK_OVER_STAK]==WORK_OVER_STAK_STOP){
			// KEYB_ANY covers every key mask tested in this class, so any of them continues.
			if(gKey.chkKeyTrg(GameKey.KEYB_ANY)){
				
				// In a normal game, a score at least equal to the tenth best goes to the score
				// screen in update mode, which resets the stack itself. Otherwise the stack is
				// reset here and the title is shown.
				if(work[WORK_GAME_MODE]==WORK_GAME_MODE_NORMAL){
					if(gData.record[RECORD_SCORE_10]<=BurgerTimePlayer.score){//スコア
						work[WORK_SCORE_MODE]=WORK_SCORE_MODE_UPDATE;//ハイスコア更新フラグ
						entryGameMode(GAME_SCORE);
					}else{
						stackReset();
						entryGameMode(GAME_TITLE);
					}
				}
				
				// Training games never enter the table and always go back to the title.
				if(work[WORK_GAME_MODE]==WORK_GAME_MODE_TRAINING){
					stackReset();
					entryGameMode(GAME_TITLE);
				}
				
			}
			
		}
		
		
	}
	
	//ゲームオーバー画面の描画
	public void drawOver(Graphics g){
		
		zLib.setRGB(g,0x000000);
		zLib.fillRect(g,0,0,240,240,17,1);
		
		zLib.drawImage(g,gData.resImage[IMG_GAME_OVER],120,120,68,1);
		
		// Nothing is drawn until the figure has moved below y 0. Frames 12 and 13 alternate every
		// two steps, taken from a sheet eight frames wide of 18x22 cells, so frame 12 is column 4,
		// row 1, at source 72,22.
		if(work[WORK_OVER_P_NEW]>0){
			int yy=0;
			int id		=12+(stepCount>>1&1);
			
			// Bounce offsets for counter values 0 to 5 are 0, -2, -4, -5, -3 and -1; from 6 on the
			// offset is 0.
			if(work[WORK_OVER_STAK]==WORK_OVER_STAK_BOUND){
				if(work[WORK_OVER_STAK_BOUND_COUNT]==0)yy=0;
				if(work[WORK_OVER_STAK_BOUND_COUNT]==1)yy=-2;
				if(work[WORK_OVER_STAK_BOUND_COUNT]==2)yy=-4;
				if(work[WORK_OVER_STAK_BOUND_COUNT]==3)yy=-5;
				if(work[WORK_OVER_STAK_BOUND_COUNT]==4)yy=-3;
				if(work[WORK_OVER_STAK_BOUND_COUNT]==5)yy=-1;
			}
			zLib.drawClip(g,gData.resImage[IMG_PC_COOKER],18*(id%8),22*(id/8),18,22,
							120,work[WORK_OVER_P_NEW]+yy,66,1);
		}
		
		zLib.drawImage(g,gData.resImage[IMG_PANEL_RED],0,  0,17,1);
		zLib.drawImage(g,gData.resImage[IMG_PANEL_RED],0,240,18,1);
		
		if(work[WORK_OVER_STAK]==WORK_OVER_STAK_STOP&&(appFrames>>3&1)!=0)
			zLib.drawImage(g,gData.resImage[IMG_PRESS_ANY_KEY],120,230,68,1);
	}
	
	//ハイスコア画面の処理
	public void procScore(){
		
		paintMode				=PAINT_FULL;
		
		//ハイスコア画面
		if(stepCount==0){
			if(stack_gameMode[0]==GAME_TITLE){
				zLib.entSoftKey(cmdLReturn,cmdRNull);
			}else{
				zLib.entSoftKey(cmdLNull,cmdRNull);
			}
			// Finds the first rank whose score is less than or equal to the new one, so ties place
			// the new score above. Ranks i..8 are shifted down from the bottom up so that each
			// value is copied before it is overwritten, and the old tenth is dropped. Setting i=10
			// ends the loop. Example: 900, 800, 700 with a new 800 inserts at rank 1.
			if(work[WORK_SCORE_MODE]==WORK_SCORE_MODE_UPDATE)for(int i=0;i<10;i++){
				if(gData.record[RECORD_SCORE_01+i]<=BurgerTimePlayer.score){//スコア
					work[WORK_SCORE_MODE_NUM]=i;//ハイスコア順位
					for(int j=8;j>=i;j--)
						gData.record[RECORD_SCORE_01+j+1]=gData.record[RECORD_SCORE_01+j];
					gData.record[RECORD_SCORE_01+i]=BurgerTimePlayer.score;//スコア
					i=10;
				}
			}
		}
		
		//ハイスコア画面
		if(work[WORK_SCORE_MODE]==WORK_SCORE_MODE_VIEW&&gKey.chkKeyTrg(GameKey.KEYB_ANY)){
			returnGameMode();
		}
		
		//ハイスコア更新画面
		if(work[WORK_SCORE_MODE]==WORK_SCORE_MODE_UPDATE&&gKey.chkKeyTrg(GameKey.KEYB_ANY)){
			gData.save_record();
			stackReset();
			entryGameMode(GAME_TITLE);
		}
		
		
	}
	
	//ハイスコア画面の描画
	public void drawScore(Graphics g){
		
		int h				=0;
		h					=zLib.imageGetHeight(gData.resImage[IMG_PANEL_RED]);
		// Integer division tiles 240/h full panels, so a partial last tile is not drawn.
		for(int i=0;i<240/h;i++)
			zLib.drawImage(g,gData.resImage[IMG_PANEL_RED],0,h*i,17,1);
		zLib.drawImage(g,gData.resImage[IMG_PANEL_BEST],0,20,17,1);
		
		if((appFrames>>3&1)!=0)
			zLib.drawImage(g,gData.resImage[IMG_PRESS_ANY_KEY],120,226,68,1);
		
		//スコアリスト
		int yy=47;
		int hh=165;
		
		zLib.setRGB(g,0xffd83d);
		zLib.fillRect(g,  0,yy,240,hh,17,1);
		drawFrame(g,16,yy+2*2,208,hh-2*4);
	
		int line				=10;
		int margin				=15;
		int height				=yy+hh/2;
		// Same centering as the select list: the center is 47+82=129, so strY is 129-73=56, then
		// 61 after the shift.
		int strY				=height-((margin*(line-1)+11)/2);
					strY		+=5;
		
		int lx					=47;
		int rx					=184;
		
		
		for(int i=0;i<line;i++){
			// The newly inserted rank is hidden whenever bit 3 of stepCount is 0, so only that row
			// blinks.
			if(work[WORK_SCORE_MODE]!=WORK_SCORE_MODE_UPDATE||work[WORK_SCORE_MODE_NUM]!=i||(stepCount>>3&1)!=0){
				drawImgString(g,String.valueOf(1+i),lx,strY+margin*i,68,1);
				drawImgString(g,"PTS",rx,strY+margin*i,68,1);
				// Score digits are drawn 34 pixels left of the PTS label.
				drawImgString(g,String.valueOf(gData.record[RECORD_SCORE_01+i]),
								rx-34,strY+margin*i,36,1);
			}
		}
		
	}
	
	//オプション画面の処理
	public void procOption(){
		
		paintMode				=PAINT_FULL;
		
		work[WORK_OPTION_COUNT]++;//位置カウンタ	項目選択位置
		if(3 <work[WORK_OPTION_COUNT])work[WORK_OPTION_COUNT]=3;
		
		work[WORK_OPTION_DCSR_COUNT]++;//位置カウンタ	項目選択位置
		if(3 <work[WORK_OPTION_DCSR_COUNT])work[WORK_OPTION_DCSR_COUNT]=3;
		
		// A confirmation on Back is needed only when options were stacked from a screen other than
		// the title during a normal game. stack-1 is the slot saved by the stackGameMode call that
		// opened this screen.
		if(stepCount==0){
			zLib.entSoftKey(cmdLReturn,cmdRNull);
			if(stack_gameMode[stack-1]!=GAME_TITLE&&work[WORK_GAME_MODE]==WORK_GAME_MODE_NORMAL){
				work[WORK_OPTION_MODE]	=1;//終了時	確認あり
			}else{
				work[WORK_OPTION_MODE]	=0;//終了時	確認なし
			}
			work[WORK_OPTION_MENU]		=WORK_OPTION_MENU_SND;//カーソル位置	項目どれか
			work[WORK_OPTION_DLG]		=WORK_OPTION_DLG_OFF;//モード		▲▼◀▶選択中	0=ボタン
		}		
		
		if(work[WORK_OPTION_DLG]==WORK_OPTION_DLG_OFF){//ボタン選択中
			if(gKey.chkKeyTrg(KEYB_FIRE)){
				// Help and the menu list are stacked on top of options. Back either leaves at
				// once, saving first, or opens the yes/no dialog with NO preselected.
				if(work[WORK_OPTION_MENU]==WORK_OPTION_MENU_HELP)stackGameMode(GAME_HELP);
				if(work[WORK_OPTION_MENU]==WORK_OPTION_MENU_LIST)stackGameMode(GAME_MENU);
				if(work[WORK_OPTION_MENU]==WORK_OPTION_MENU_BACK){
					if(work[WORK_OPTION_MODE]==0){
						gData.save_record();
						stackReset();
						entryGameMode(GAME_TITLE);
					}else{
						zLib.entSoftKey(cmdLNull,cmdRNull);
						work[WORK_OPTION_DLG]		=WORK_OPTION_DLG_ON;//モード		▲▼◀▶選択中	0=ボタン
						work[WORK_OPTION_DCSR]		=WORK_OPTION_DCSR_NO;//カーソル位置	はい/いいえ
						work[WORK_OPTION_DCSR_COUNT]		=0;//位置カウンタ	項目選択位置
					}
				}
			}
			if(gKey.chkKeyTrg(KEYB_UP)){
				zLib.reqSound(SE_CURSOR);
				work[WORK_OPTION_MENU]		=(work[WORK_OPTION_MENU]-1+WORK_OPTION_MENU_MAX)%WORK_OPTION_MENU_MAX;//カーソル位置	項目どれか
				// Skips the unselectable WORK_OPTION_MENU_NONE row by one more step in the same
				// direction. The skip does not wrap, so NONE must not sit at index 0 or at the
				// last index.
				if(work[WORK_OPTION_MENU]==WORK_OPTION_MENU_NONE)work[WORK_OPTION_MENU]--;
				work[WORK_OPTION_COUNT]		=0;//位置カウンタ	項目選択位置
			}
			if(gKey.chkKeyTrg(KEYB_DOWN)){
				zLib.reqSound(SE_CURSOR);
				work[WORK_OPTION_MENU]		=(work[WORK_OPTION_MENU]+1+WORK_OPTION_MENU_MAX)%WORK_OPTION_MENU_MAX;//カーソル位置	項目どれか
				if(work[WORK_OPTION_MENU]==WORK_OPTION_MENU_NONE)work[WORK_OPTION_MENU]++;
				work[WORK_OPTION_COUNT]		=0;//位置カウンタ	項目選択位置
			}
			
			if(gKey.chkKeyTrg(KEYB_RIGHT)){
				// Volume runs from 0 to 5 and is applied at once. The record is written to storage
				// only on leaving through A, Back or the dialog.
				if(work[WORK_OPTION_MENU]==WORK_OPTION_MENU_SND&&gData.record[RECORD_OPTION_SND]!=5)
					zLib.setSoundVolume(++gData.record[RECORD_OPTION_SND]);
				if(work[WORK_OPTION_MENU]==WORK_OPTION_MENU_VIB){
					// Either direction toggles vibration between 0 and 1. The test buzz of 10 is
					// felt only when the new value is 1, because callVibration checks the option.
					gData.record[RECORD_OPTION_VIB]^=1;
					callVibration(10);
				}
			}
			if(gKey.chkKeyTrg(KEYB_LEFT)){
				if(work[WORK_OPTION_MENU]==WORK_OPTION_MENU_SND&&gData.record[RECORD_OPTION_SND]!=0)
					zLib.setSoundVolume(--gData.record[RECORD_OPTION_SND]);
				if(work[WORK_OPTION_MENU]==WORK_OPTION_MENU_VIB){
					gData.record[RECORD_OPTION_VIB]^=1;
					callVibration(10);
				}
			}
			
			// A saves the options and returns to the stacked screen.
			if(gKey.chkKeyTrg(KEYB_A)){
				gData.save_record();
				returnGameMode();
			}
		} else 
		if(work[WORK_OPTION_DLG]==WORK_OPTION_DLG_ON){//終了確認中
			// YES saves and abandons to the title. NO restores the Return soft key and closes the
			// dialog.
			if(gKey.chkKeyTrg(KEYB_FIRE)){
				if(work[WORK_OPTION_DCSR]==WORK_OPTION_DCSR_YES){
					gData.save_record();
					stackReset();
					entryGameMode(GAME_TITLE);
				}
				if(work[WORK_OPTION_DCSR]==WORK_OPTION_DCSR_NO){
					zLib.entSoftKey(cmdLReturn,cmdRNull);
					work[WORK_OPTION_DLG]	=WORK_OPTION_DLG_OFF;//モード		▲▼◀▶選択中	0=ボタン
				}
			}
			// LEFT and RIGHT change option values, so either one flips the yes/no cursor.
			if(gKey.chkKeyTrg(KEYB_LEFT|KEYB_RIGHT)){
				zLib.reqSound(SE_CURSOR);
				work[WORK_OPTION_DCSR]		^=1;//カーソル位置	はい/いいえ
				work[WORK_OPTION_DCSR_COUNT]		=0;//位置カウンタ	項目選択位置
			}
		}
		
		
	}
	
	//オプション画面の描画
	public void drawOption(Graphics g){
		
		int h				=0;
		h					=zLib.imageGetHeight(gData.resImage[IMG_PANEL_RED]);
		for(int i=0;i<240/h;i++)
			zLib.drawImage(g,gData.resImage[IMG_PANEL_RED],0,h*i,17,1);
		h					=zLib.imageGetHeight(gData.resImage[IMG_PANEL_OPTION]);
		zLib.drawImage(g,gData.resImage[IMG_PANEL_OPTION],0,20,17,1);
		// The bottom 4 pixel rows of the option panel are redrawn at y 47.
		zLib.drawClip(g,gData.resImage[IMG_PANEL_OPTION],0,h-4,240,4,0,47,17,1);
		
		
		int yy				=70;
		int hh				=142;
		
		zLib.setRGB(g,0xffd83d);
		zLib.fillRect(g,  0,yy,240,hh,17,1);
		drawFrame(g,16,yy+2*2,208,hh-2*4);
		
		int line				=6;
		int margin				=18;
		int height				=yy+hh/2;
		// The center is 70+71=141 and the list height is 18*5+11=101, so strY is 141-50=91, then
		// 96 after the shift.
		int strY				=height-((margin*(line-1)+11)/2);
					strY		+=5;
		int lx					=32;
		
		drawCursor(g,work[WORK_OPTION_COUNT],lx,strY+margin*work[WORK_OPTION_MENU],0xe10000,1);
		
		for(int i=0;i<line;i++){
			drawImgString(g,gData.strTbl[STR_OPTION+i],46,strY+margin*i,20,1);
		}
		drawImgString(g,String.valueOf(gData.record[RECORD_OPTION_SND]),
						184,strY+margin*0,68,1);
		// The speaker icon is drawn only when the volume is nonzero. The arrow glyph is drawn as
		// is on the left and mirrored on the right of each value.
		if(gData.record[RECORD_OPTION_SND]!=0)
			zLib.drawClip(g,gData.resImage[IMG_FONT_SOUND],0,0,8,13,
						166,strY+margin*0,20,1);
		zLib.drawClip(g,gData.resImage[IMG_FONT_SOUND],9,0,6,13,
						156,strY+margin*0,36,1);
		zLib.drawRegion(g,gData.resImage[IMG_FONT_SOUND],9,0,6,13,
						TRANS_MIRROR,196,strY+margin*0,20,1);
		// The vibration label picks the ON or OFF string by adding the option value 0 or 1 to
		// STR_ONOFF.
		drawImgString(g,gData.strTbl[STR_ONOFF+gData.record[RECORD_OPTION_VIB]],
						176,strY+margin*1,68,1);
		
		zLib.drawClip(g,gData.resImage[IMG_FONT_SOUND],9,0,6,13,
						156,strY+margin*1,36,1);
		zLib.drawRegion(g,gData.resImage[IMG_FONT_SOUND],9,0,6,13,
						TRANS_MIRROR,196,strY+margin*1,20,1);
		
		if(work[WORK_OPTION_DLG]==WORK_OPTION_DLG_ON){
			zLib.drawImage(g,gData.resImage[IMG_DLG_TITLE],120,120,68,1);
			// The yes/no cursor x is 58+4+52*(1-DCSR): DCSR 1 gives 62 and DCSR 0 gives 114.
			drawCursor(g,work[WORK_OPTION_DCSR_COUNT],58+4+52*(1-work[WORK_OPTION_DCSR]),168,0xe10000,1);
		}
		
	}
	
	//ヘルプ画面の処理
	public void procHelp(){
		
		paintMode				=PAINT_FULL;
		
		work[WORK_HELP_COUNT]++;//位置カウンタ	項目選択位置
		if(3 <work[WORK_HELP_COUNT])work[WORK_HELP_COUNT]=3;
		
		// Setup frame: topic list shown with the cursor on topic 0.
		if(stepCount==0){
			zLib.entSoftKey(cmdLReturn,cmdRNull);
			work[WORK_HELP_COUNT]			=0;//位置カウンタ	項目選択位置
			work[WORK_HELP_MODE]			=WORK_HELP_MODE_TOP;//モード		▲▼◀▶選択中	0=ボタン
			work[WORK_HELP_PAGE]			=0;//カーソル位置	ヘルプ項目
			work[WORK_HELP_PAGE_MAX]			=STR_HELP_TOP_MAX;//カーソル位置	最大項目
		}		
		
		// WORK_HELP_PAGE is both the highlighted topic and the page shown, so FIRE opens the
		// highlighted topic directly.
		if(work[WORK_HELP_MODE]==WORK_HELP_MODE_TOP){//項目選択中
			if(gKey.chkKeyTrg(KEYB_FIRE)){
				work[WORK_HELP_MODE]		=WORK_HELP_MODE_PAGE;//モード		▲▼◀▶選択中
			}
			
			if(gKey.chkKeyTrg(KEYB_UP)){
				zLib.reqSound(SE_CURSOR);
				work[WORK_HELP_PAGE]		=(work[WORK_HELP_PAGE]-1+work[WORK_HELP_PAGE_MAX])%work[WORK_HELP_PAGE_MAX];//カーソル位置	ヘルプ項目
				work[WORK_HELP_COUNT]		=0;//位置カウンタ	項目選択位置
			}
			if(gKey.chkKeyTrg(KEYB_DOWN)){
				zLib.reqSound(SE_CURSOR);
				work[WORK_HELP_PAGE]		=(work[WORK_HELP_PAGE]+1+work[WORK_HELP_PAGE_MAX])%work[WORK_HELP_PAGE_MAX];//カーソル位置	ヘルプ項目
				work[WORK_HELP_COUNT]		=0;//位置カウンタ	項目選択位置
			}
			
			if(gKey.chkKeyTrg(KEYB_A)){
				returnGameMode();
			}
		} else 
		if(work[WORK_HELP_MODE]==WORK_HELP_MODE_PAGE){//ヘルプ本文表示中

			if(gKey.chkKeyTrg(KEYB_FIRE)){
				work[WORK_HELP_MODE]		=WORK_HELP_MODE_TOP;//モード		ヘルプ項目
			}
			if(gKey.chkKeyTrg(KEYB_RIGHT)){
				// Pages stop at the ends instead of wrapping. Returning to the list leaves the
				// cursor on the last page viewed.
				if(work[WORK_HELP_PAGE]<work[WORK_HELP_PAGE_MAX]-1)work[WORK_HELP_PAGE]++;//カーソル位置	ヘルプ項目
			}
			if(gKey.chkKeyTrg(KEYB_LEFT)){
				if(work[WORK_HELP_PAGE]>0)work[WORK_HELP_PAGE]--;//カーソル位置	ヘルプ項目
			}

			if(gKey.chkKeyTrg(KEYB_A)){
				work[WORK_HELP_MODE]		=WORK_HELP_MODE_TOP;//モード		ヘルプ項目
			}
		}
		
		
	}
	
	//ヘルプ画面の描画
	public void drawHelp(Graphics g){
		
		int h				=0;
		h					=zLib.imageGetHeight(gData.resImage[IMG_PANEL_RED]);
		for(int i=0;i<240/h;i++)
			zLib.drawImage(g,gData.resImage[IMG_PANEL_RED],0,h*i,17,1);
		zLib.drawImage(g,gData.resImage[IMG_PANEL_PLAY],0,15,20,1);
		
		zLib.setRGB(g,0);
		zLib.fillRect(g,  0,30,240,180,17,1);
		
		// Centers a block 24 fontW units wide in the 240 pixel field; the same x is used for both
		// the list and the pages.
		int xx					=(240-zLibrary.fontW*12*2)/2;
		
		zLib.setRGB(g,0xffffff);
		
		if(work[WORK_HELP_MODE]==WORK_HELP_MODE_TOP){
			
			int line				=work[WORK_HELP_PAGE_MAX];
			int margin				=zLibrary.fontH+6;
			int height				=120;
			// Centers the lines around y 120, then moves by half a font height for the drawString
			// anchor.
			int strY				=height-((margin*(line-1)+zLibrary.fontH)/2);
					strY			+=zLibrary.fontH/2;
			
			for(int i=0;i<line;i++){
				zLib.drawString(g,gData.strTbl[STR_HELP_TOP+i],xx,strY+margin*i,20,1);
			}
			
			drawCursor(g,work[WORK_HELP_COUNT],xx-20,strY+margin*work[WORK_HELP_PAGE],0xe10000,1);
			
		}
		
		if(work[WORK_HELP_MODE]==WORK_HELP_MODE_PAGE){
			
			int line				=9;
			int margin				=zLibrary.fontH+4;
			int height				=120;
			int strY				=height-((margin*(line-1)+zLibrary.fontH)/2);
					strY			+=zLibrary.fontH/2;
			
			for(int i=0;i<line;i++){
				// Each topic has nine text lines in strTbl, starting at STR_HELP_TEXT+9*page.
				zLib.drawString(g,gData.strTbl[STR_HELP_TEXT+9*work[WORK_HELP_PAGE]+i],xx,strY+margin*i,20,1);
			}
			
			// The previous marker shows after the first page and the next marker before the last.
			if(work[WORK_HELP_PAGE]>0)
				zLib.drawClip(g,gData.resImage[IMG_PANEL_NEXT],0,17,59,17,
								0,225,20,1);
			if(work[WORK_HELP_PAGE]<work[WORK_HELP_PAGE_MAX]-1)
				zLib.drawClip(g,gData.resImage[IMG_PANEL_NEXT],0,0,59,17,
								240,225,36,1);
			
		}
		
		
	}
	
	//メニュー画面の処理
	public void procMenu(){
		
		paintMode				=PAINT_FULL;
		
		// Setup frame: the cursor and scroll start at the top, and an entry's flag is set only
		// when the saved record marks it complete.
		if(stepCount==0){
			zLib.entSoftKey(cmdLReturn,cmdRNull);
			work[WORK_MENU_CURSOR]			=0;//カーソル位置	食材リスト
			work[WORK_MENU_CURSORNUM]			=0;//カーソル位置	リストスクロール
			for(int i=0;i<11;i++)
				if(gData.record[RECORD_LIST_01+i]!=0)work[WORK_MENU_01+i]=1;//コンプリート達成
		}
		
		// A four-row window over 11 entries: the cursor moves within rows 0 to 3, and the scroll
		// offset 0 to 7 moves only at an edge, so CURSORNUM+CURSOR covers entries 0 to 10.
		if(gKey.chkKeyTrg(KEYB_UP)){
			if(work[WORK_MENU_CURSOR]!=0){
				zLib.reqSound(SE_CURSOR);
				work[WORK_MENU_CURSOR]--;
			} else if(work[WORK_MENU_CURSORNUM]!=0){
				zLib.reqSound(SE_CURSOR);
				work[WORK_MENU_CURSORNUM]--;
			}
		}
		if(gKey.chkKeyTrg(KEYB_DOWN)){
			if(work[WORK_MENU_CURSOR]!=3){
				zLib.reqSound(SE_CURSOR);
				work[WORK_MENU_CURSOR]++;
			} else if(work[WORK_MENU_CURSORNUM]!=7){
				zLib.reqSound(SE_CURSOR);
				work[WORK_MENU_CURSORNUM]++;
			}
		}
		
		if(gKey.chkKeyTrg(KEYB_A)){
			returnGameMode();
		}		
		
		
	}
	
	//メニュー画面の描画
	public void drawMenu(Graphics g){
		
		zLib.drawImage(g,gData.resImage[IMG_PANEL_MENU],0,0,17,1);
		
		zLib.drawImage(g,gData.resImage[IMG_PANEL_RED],0,240,18,1);
		
		drawArrow(g,IMG_PANEL_ARROW_RED,6,65,2);
		
		int yy				=30;
		int hh				=194;
		
		zLib.setRGB(g,0xffd83d);
		zLib.fillRect(g,0,yy,240,hh,17,1);
		
		// Up and down markers appear only when more entries exist above or below the window.
		if(work[WORK_MENU_CURSORNUM]!=0){
			zLib.drawRegion(g,gData.resImage[IMG_FONT_SOUND],17,0,11,6,TRANS_MIRROR_ROT180,70,yy,66,1);
			zLib.drawRegion(g,gData.resImage[IMG_FONT_SOUND],17,0,11,6,TRANS_MIRROR_ROT180,170,yy,66,1);
		}
		if(work[WORK_MENU_CURSORNUM]!=7){
			zLib.drawClip(g,gData.resImage[IMG_FONT_SOUND],17,0,11,6,70,yy+hh,65,1);
			zLib.drawClip(g,gData.resImage[IMG_FONT_SOUND],17,0,11,6,170,yy+hh,65,1);
		}
		
		
		// Each row is 47 pixels tall; the highlighted row gets 22 white lines two pixels apart.
		hh					=47;
		int bw				=42;
		int bh				=46;
		int fw				=184;
		int fh				=9;
		
		//表示中の4項目
		for(int i=0;i<4;i++){
			
			if(i==work[WORK_MENU_CURSOR]){
				zLib.setRGB(g,0xfffffa);
				for(int j=0;j<22;j++)
				zLib.drawLine(g,4,35+hh*i+2*j,235,35+hh*i+2*j,1);
			}
			
			zLib.drawClip(g,gData.resImage[IMG_MENU_FONT],fw*0,fh*(work[WORK_MENU_CURSORNUM]+i),fw,fh,
							49,36+hh*i,17,1);
			if(work[WORK_MENU_01+work[WORK_MENU_CURSORNUM]+i]!=0){
				// A completed entry shows its picture from a four-column sheet (entry 5 is column
				// 1, row 1) and its layers from burgerList, whose element 0 is the layer count.
				// Layers are laid out in columns of three, 60 pixels apart: layer 4 sits at x 140,
				// 10 pixels down.
				zLib.drawClip(g,gData.resImage[IMG_MENU_BURGER],bw*((work[WORK_MENU_CURSORNUM]+i)%4),bh*((work[WORK_MENU_CURSORNUM]+i)/4),bw,bh,
							5,34+hh*i,17,1);
				for(int j=0;j<burgerList[work[WORK_MENU_CURSORNUM]+i][0];j++){
					zLib.drawClip(g,gData.resImage[IMG_BURGER_SAUCE],0,8*burgerList[work[WORK_MENU_CURSORNUM]+i][j+1],45,8,
							80+60*(j/3),56+hh*i+10*(j%3),66,1);
				}
			} else {
				// An entry not yet completed shows the placeholder cell at column 3, row 2.
				zLib.drawClip(g,gData.resImage[IMG_MENU_BURGER],bw*3,bh*2,bw,bh,5,34+hh*i,17,1);
			}
			zLib.setRGB(g,0xe10000);
			zLib.drawRect(g,4,34+47*i,231,45,17,1);
		}
		
		
	}
	
	//新しいメニュー画面の処理
	public void procNew(){
		
		paintMode				=PAINT_FULL;
		
		if(stepCount==0){
			zLib.entSoftKey(cmdLNull,cmdRNull);
			zLib.reqSound(JGL_BGMENUENTER);
			// Takes only the lowest pending request and clears its flag; later entries are shown
			// by entering GAME_NEW again.
			for(int i=0;i<11;i++){
				if(work[WORK_NEW_REQUEST_01+i]==1){//コンプリート達成新着
					work[WORK_NEW_MENU]	=i;//コンプリート番号
					work[WORK_NEW_REQUEST_01+i]	=0;//コンプリート達成
					work[WORK_NEW_STAK]	=WORK_NEW_STAK_DROP;//表示状態
					break;
				}
			}
			work[WORK_NEW_FOOD_MAX]			=burgerList[work[WORK_NEW_MENU]][0];//表示項目サイズ
			work[WORK_NEW_DROP]			=work[WORK_NEW_FOOD_MAX]-1;//カーソル位置	下パーツ
			// Reuses the game's stage and food objects for the animation: a dish chip at
			// stage[7][4], and one food piece per layer at column 4, row 0.
			initStageAndObject();
			BurgerTimePlayer.stg.stage[7][4]	=CHIP_ID_DISH;
			for(int i=0;i<work[WORK_NEW_FOOD_MAX];i++){
				food[i].init(4,0,burgerList[work[WORK_NEW_MENU]][i+1]*4);
			}
			// The figure stops 6 pixels higher per layer, minus 2 more; with 5 layers it stops at
			// 160-32=128, and the name stops 40 above it.
			work[WORK_NEW_PY_NEW]=-70;//表示座標	下チップ
			work[WORK_NEW_PY_MAX]=160;//表示座標	下チップ
			work[WORK_NEW_PY_MAX]-=work[WORK_NEW_FOOD_MAX]*6+2;//表示座標	下チップ
			work[WORK_NEW_TY_NEW]=-140;//表示座標	アイテム
			work[WORK_NEW_TY_MAX]=work[WORK_NEW_PY_MAX]-40;//表示座標	アイテム
		}
		for(int i=0;i<work[WORK_NEW_FOOD_MAX];i++){
			// Food runs with a null player here, so there is no player interaction in this
			// animation.
			food[i].proc(null,food);
		}
		
		// Every 10 frames, starting on the setup frame, the next piece from the highest index down
		// gets PATTERN_FULL. The figure and name fall only after WORK_NEW_DROP reaches -1.
		if(stepCount%10==0&&work[WORK_NEW_DROP]>=0){
			food[work[WORK_NEW_DROP]].pattern=BurgerTimeFood.PATTERN_FULL;
			work[WORK_NEW_DROP]--;//カーソル位置	下パーツ
		}
		
		if(work[WORK_NEW_STAK]==WORK_NEW_STAK_DROP){
			if(work[WORK_NEW_DROP]==-1){
				work[WORK_NEW_PY_NEW]+=7;//表示座標	下チップ
				if(work[WORK_NEW_PY_MAX]<work[WORK_NEW_PY_NEW])work[WORK_NEW_PY_NEW]=work[WORK_NEW_PY_MAX];
				work[WORK_NEW_TY_NEW]+=7;//表示座標	アイテム
				if(work[WORK_NEW_TY_MAX]<work[WORK_NEW_TY_NEW])work[WORK_NEW_TY_NEW]=work[WORK_NEW_TY_MAX];
			}
			// The bounce starts only after both the figure and the name have reached their stops.
			if(work[WORK_NEW_PY_NEW]==work[WORK_NEW_PY_MAX]&&work[WORK_NEW_TY_NEW]==work[WORK_NEW_TY_MAX]){work[WORK_NEW_STAK]=WORK_NEW_STAK_BOUND;work[WORK_NEW_STAK_BOUND_COUNT]=0;}
		} else 
		if(work[WORK_NEW_STAK]==WORK_NEW_STAK_BOUND){
			work[WORK_NEW_STAK_BOUND_COUNT]++;
			if(6<work[WORK_NEW_STAK_BOUND_COUNT])work[WORK_NEW_STAK]=WORK_NEW_STAK_STOP;
		} else
		if(work[WORK_NEW_STAK]==WORK_NEW_STAK_STOP){
			// Any key copies the completed flag from gData.list into the record and saves it, so
			// it is not reported again. As on a stage clear, play goes to GAME_MAIN or GAME_ALL,
			// unless another request is pending; then GAME_NEW wins and the return ends the scan.
			if(gKey.chkKeyTrg(GameKey.KEYB_ANY)){
				gData.record[RECORD_LIST_01+work[WORK_NEW_MENU]]=gData.list[work[WORK_NEW_MENU]];
				gData.save_record();
				if(work[WORK_GAME_STAGE]<WORK_GAME_STAGE_MAX){
					entryGameMode(GAME_MAIN);
				}else{
					entryGameMode(GAME_ALL);
				}
				for(int i=0;i<11;i++){
					if(work[WORK_NEW_REQUEST_01+i]==1){//コンプリート達成新着
						entryGameMode(GAME_NEW);
						return;
					}
				}
			}
		}
		
	}
	
	//新しいメニュー画面の描画
	public void drawNew(Graphics g){
		
		int h				=0;
		h					=zLib.imageGetHeight(gData.resImage[IMG_PANEL_RED]);
		for(int i=0;i<240/h;i++)
			zLib.drawImage(g,gData.resImage[IMG_PANEL_RED],0,h*i,17,1);
		
		if(work[WORK_NEW_STAK]==WORK_NEW_STAK_STOP&&(appFrames>>3&1)!=0)
			zLib.drawImage(g,gData.resImage[IMG_PRESS_ANY_KEY],120,215,68,1);
		
		
		zLib.setRGB(g,0xffd83d);
		zLib.fillRect(g,  0,30,240,160,17,1);
		
		// Drawn from the highest index down, lifted 30 pixels by drawEx.
		for(int i=work[WORK_NEW_FOOD_MAX]-1;i>=0;i--)
			food[i].drawEx(g,-30);
		
		
		if(work[WORK_NEW_PY_NEW]>0){
			int yy=0;
			int id		=0;
			
			if(work[WORK_NEW_STAK]==WORK_NEW_STAK_DROP){
				// Falling frames 12 and 13 alternate every two steps; from the third bounce count
				// on, standing frames 0 and 1 alternate every four.
				id		=12+(stepCount>>1&1);
			}
			
			if(work[WORK_NEW_STAK]==WORK_NEW_STAK_BOUND){
				id			=12+(stepCount>>1&1);
				if(2<=work[WORK_NEW_STAK_BOUND_COUNT])id	=0+(stepCount>>2&1);
				
				if(work[WORK_NEW_STAK_BOUND_COUNT]==0)yy=0;
				if(work[WORK_NEW_STAK_BOUND_COUNT]==1)yy=-2;
				if(work[WORK_NEW_STAK_BOUND_COUNT]==2)yy=-4;
				if(work[WORK_NEW_STAK_BOUND_COUNT]==3)yy=-5;
				if(work[WORK_NEW_STAK_BOUND_COUNT]==4)yy=-3;
				if(work[WORK_NEW_STAK_BOUND_COUNT]==5)yy=-1;
			}
			if(work[WORK_NEW_STAK]==WORK_NEW_STAK_STOP){
				id			=0+(stepCount>>2&1);
			}
			
			zLib.drawClip(g,gData.resImage[IMG_PC_COOKER],18*(id%8),22*(id/8),18,22,
							120,work[WORK_NEW_PY_NEW]+yy,66,1);
		}
		
		int fh					=9;
		// The clip width comes from menuFontW for the selected entry so that anchoring centers the
		// name.
		if(work[WORK_NEW_TY_NEW]>0)
				zLib.drawClip(g,gData.resImage[IMG_MENU_FONT],0,fh*(work[WORK_NEW_MENU]+0),menuFontW[work[WORK_NEW_MENU]],fh,
							120,work[WORK_NEW_TY_NEW],66,1);
		
		
		zLib.drawImage(g,gData.resImage[IMG_PANEL_ITEM],0,0,17,1);
		
		drawArrow(g,IMG_PANEL_ARROW_RED,6,65,2);
		
	}
	
	//すべて達成画面の処理
	public void procAll(){
		
		paintMode				=PAINT_FULL;
		
		if(stepCount==0){
			zLib.entSoftKey(cmdLNull,cmdRNull);
			zLib.reqSound(JGL_ALLCLR);
			
			// Six drop positions sit in consecutive work slots from WORK_ALL_B0_NEW, with their
			// stops from WORK_ALL_B0_MAX. The drop loop indexes both by +i, so the order B0, B1,
			// B2, E0, E1, P must stay the same in both groups.
			work[WORK_ALL_B0_NEW]			=0;//表示座標	チップ位置		上中下
			work[WORK_ALL_B1_NEW]			=-200;//下パーツ表示座標
			work[WORK_ALL_B2_NEW]			=-400;//上パーツ表示座標
			work[WORK_ALL_E0_NEW]			=-50;//パン表示座標
			work[WORK_ALL_E1_NEW]			=-250;//パン表示座標
			work[WORK_ALL_P_NEW]			=-500;//表示座標	ハンバーガー
			work[WORK_ALL_B0_MAX]			=180;//表示座標	上パン
			work[WORK_ALL_B1_MAX]			=140;//下パーツ表示座標
			work[WORK_ALL_B2_MAX]			=100;//上パーツ表示座標
			work[WORK_ALL_E0_MAX]			=140;//パン表示座標
			work[WORK_ALL_E1_MAX]			=100;//パン表示座標
			work[WORK_ALL_P_MAX]			=60;//表示座標	ハンバーガー
			work[WORK_ALL_STAK]			=WORK_ALL_STAK_DROP;//ハンバーガー表示モード
			// Bonus of 10000 per remaining life: 3 lives add 30000 before the high-score check.
			BurgerTimePlayer.score		+=BurgerTimePlayer.player*10000;
		}
		
		if(work[WORK_ALL_STAK]==WORK_ALL_STAK_DROP){
			
		for(int i=0;i<6;i++){
			work[WORK_ALL_B0_NEW+i]+=7;//表示座標	チップ位置		上中下
			if(work[WORK_ALL_B0_MAX+i]<work[WORK_ALL_B0_NEW+i])work[WORK_ALL_B0_NEW+i]=work[WORK_ALL_B0_MAX+i];
		}
		// The figure starts lowest, at -500, and travels 560 pixels; at 7 per frame it reaches 60
		// exactly on the 80th frame, after every other piece has landed (the slowest, B2, needs 72
		// frames).
		if(work[WORK_ALL_P_NEW]==work[WORK_ALL_P_MAX]){//表示座標	ハンバーガー
			work[WORK_ALL_STAK]=WORK_ALL_STAK_BOUND;work[WORK_ALL_STAK_BOUND_COUNT]=0;}
			
		} else 
		if(work[WORK_ALL_STAK]==WORK_ALL_STAK_BOUND){
			
			work[WORK_ALL_STAK_BOUND_COUNT]++;
			if(6<work[WORK_ALL_STAK_BOUND_COUNT])work[WORK_ALL_STAK]=WORK_ALL_STAK_STOP;
			
		} else
		if(work[WORK_ALL_STAK]==WORK_ALL_STAK_STOP){
			// Any key goes to the score screen in update mode when the score makes the table, else
			// straight to the title.
			if(gKey.chkKeyTrg(GameKey.KEYB_ANY)){
				
				if(gData.record[RECORD_SCORE_10]<=BurgerTimePlayer.score){//スコア
					work[WORK_SCORE_MODE]=WORK_SCORE_MODE_UPDATE;//ハイスコア更新フラグ
					entryGameMode(GAME_SCORE);
				}else{
					entryGameMode(GAME_TITLE);
				}
				
			}
		}			
		
	}
	
	//すべて達成画面の描画
	public void drawAll(Graphics g){
		
		int h				=0;
		h					=zLib.imageGetHeight(gData.resImage[IMG_PANEL_RED]);
		for(int i=0;i<240/h;i++)
			zLib.drawImage(g,gData.resImage[IMG_PANEL_RED],0,h*i,17,1);
		
		// The bonus panel shows whenever the prompt is not visible, before the stop or in the dark
		// half of the blink, provided lives remain. Its digit is a 10 pixel cell selected by the
		// life count.
		if(work[WORK_ALL_STAK]==WORK_ALL_STAK_STOP&&(appFrames>>3&1)!=0)
			zLib.drawImage(g,gData.resImage[IMG_PRESS_ANY_KEY],120,215,68,1);
		else if(0<BurgerTimePlayer.player){
			zLib.drawImage(g,gData.resImage[IMG_PANEL_BONUS_PLAYER],120,240,66,1);
			zLib.drawClip(g,gData.resImage[IMG_FONT_BONUS],
							10*BurgerTimePlayer.player,0,10,10,46,225,68,1);
			zLib.drawClip(g,gData.resImage[IMG_FONT_BONUS],
							10*BurgerTimePlayer.player,0,10,10,134,225,68,1);
		}
		
		
		
		zLib.setRGB(g,0xffd83d);
		zLib.fillRect(g,  0,30,240,160,17,1);
		
		// Three columns at x 60, 120 and 180, each stacking the two IMG_EN_ALL pieces and the
		// three IMG_BURGER_MATOME pieces at their current drop heights. A piece stays hidden until
		// its y is above 0.
		for(int j=0;j<3;j++){
			for(int i=0;i<2;i++){
				if(work[WORK_ALL_E0_NEW+i]>0)
					zLib.drawImage(g,gData.resImage[IMG_EN_ALL],60+60*j,work[WORK_ALL_E0_NEW+i],66,1);
			}
	
			for(int i=0;i<3;i++){
				if(work[WORK_ALL_B0_NEW+i]>0)
					zLib.drawImage(g,gData.resImage[IMG_BURGER_MATOME],60+60*j,work[WORK_ALL_B0_NEW+i],66,1);
			}
		}
		
		if(work[WORK_ALL_P_NEW]>0){
			int yy=0;
			int id		=0;
			
			if(work[WORK_ALL_STAK]==WORK_ALL_STAK_DROP){
				id		=12+(stepCount>>1&1);
			}
			
			if(work[WORK_ALL_STAK]==WORK_ALL_STAK_BOUND){
				// Same frame choice as drawNew: falling frames first, then standing frames from
				// the third bounce count.
				id			=12+(stepCount>>1&1);
				if(2<=work[WORK_ALL_STAK_BOUND_COUNT])id	=0+(stepCount>>2&1);
				
				if(work[WORK_ALL_STAK_BOUND_COUNT]==0)yy=0;
				if(work[WORK_ALL_STAK_BOUND_COUNT]==1)yy=-2;
				if(work[WORK_ALL_STAK_BOUND_COUNT]==2)yy=-4;
				if(work[WORK_ALL_STAK_BOUND_COUNT]==3)yy=-5;
				if(work[WORK_ALL_STAK_BOUND_COUNT]==4)yy=-3;
				if(work[WORK_ALL_STAK_BOUND_COUNT]==5)yy=-1;
			}
			if(work[WORK_ALL_STAK]==WORK_ALL_STAK_STOP){
				id			=0+(stepCount>>2&1);
			}
			
			zLib.drawClip(g,gData.resImage[IMG_PC_COOKER],18*(id%8),22*(id/8),18,22,
							120,work[WORK_ALL_P_NEW]+yy,66,1);
		}
		
		
		
		zLib.drawImage(g,gData.resImage[IMG_PANEL_CLEAR],0,0,17,1);
		
		drawArrow(g,IMG_PANEL_ARROW_RED,6,60,2);
		
		zLib.drawImage(g,gData.resImage[IMG_CONGRATULATION],120,120,68,1);
		
		
		
	}
	
	//誘導メッセージ画面の処理
	public void procInduction(){
		
		paintMode				=PAINT_FULL;

        // Setup frame: Return on the left soft key and the connect command on the right.
        if(stepCount == 0 ){
			zLib.entSoftKey(cmdLReturn,cmdConn);
		}

		if(gKey.chkKeyTrg(KEYB_A)){
			returnGameMode();
		}

		if(gKey.chkKeyTrg(KEYB_B)){
			// B and FIRE both launch with the third application argument, index 2, so the
			// application must be started with at least three arguments.
			String URL = IApplication.getCurrentApp().getArgs()[2];
			IApplication.getCurrentApp().launch(1, new String[]{URL});
		}

		if(gKey.chkKeyTrg(KEYB_FIRE)){
			String URL = IApplication.getCurrentApp().getArgs()[2];
			IApplication.getCurrentApp().launch(1, new String[]{URL});
		}

	}

	/**************************/
	/* GAME ゲーム処理     */
	/**************************/
	
	
	//ゲーム初期化処理
	public void initGame(){
		// Score, lives and pepper are static fields of BurgerTimePlayer, so each new game resets
		// them for every user of that class.
		BurgerTimePlayer.score			=0;
		BurgerTimePlayer.player			=5;
		BurgerTimePlayer.pepper			=3;
	}
	
	//ゲームステージ背景初期化処理
	public void initBackScreen(int num){
		// Renders the fixed parts of a stage once into gData.imgBack so that drawMain only copies
		// it each frame. These draws pass 0 as the last argument, while screen draws pass 1.
		Graphics offGraphics		=gData.imgBack.getGraphics();
		
		// The stage must be loaded before getStage is read below.
		BurgerTimePlayer.loadStage(num);
		work[WORK_GAME_STAGE_BG]						=num;
		work[WORK_GAME_STAGE_CHIP]						=stageChip[num];
		
		zLib.drawImage(offGraphics,gData.resImage[IMG_BG_00+work[WORK_GAME_STAGE_BG]],0,20,
																		17,0);
		for(int y=0;y<10;y++){
			// A 9x10 grid of 32x20 chips from a four-column chip sheet: chip 6 is source 64,20.
			// Columns start at x -24, so the first column is partly off the image.
			for(int x=0;x<9;x++){
				if(BurgerTimePlayer.getStage(x,y)!=CHIP_ID_DISH)
					zLib.drawClip(offGraphics,gData.resImage[IMG_CHIP0+work[WORK_GAME_STAGE_CHIP]],
							32*(BurgerTimePlayer.getStage(x,y)%4),20*(BurgerTimePlayer.getStage(x,y)/4),
							32,20,
							32*x-24,20*y+34,17,0);
			}
			
			// Dish cells are skipped in the chip pass and drawn as dish images after each row,
			// centered 16 pixels in and 20 down.
			for(int x=0;x<9;x++){
				if(BurgerTimePlayer.getStage(x,y)==CHIP_ID_DISH)
				zLib.drawImage(offGraphics,gData.resImage[IMG_GAME_DISH],
							32*x-24+16,20*y+34+16+4,
							66,0);
			}
		}

		// Red borders on the left, right and bottom, pink outlines, then the header line, score
		// labels and lives icon.
		zLib.setRGB(offGraphics,0xe10000);
		zLib.fillRect(offGraphics,  1,  0,  4,239,17,0);
		zLib.fillRect(offGraphics,239,  0,  4,239,33,0);
		zLib.fillRect(offGraphics,  1,239,238,  4,18,0);
		
		
		zLib.setRGB(offGraphics,0xF36F6F);
		zLib.drawRect(offGraphics,0,0,239,239,17,0);
		zLib.drawRect(offGraphics,5,19,229,215,17,0);
		
		
		zLib.drawImage(offGraphics,gData.resImage[IMG_MAIN_LINE],0,0,17,0);
		
		zLib.drawClip(offGraphics,gData.resImage[IMG_GAME_SCORE],0,14,34,14,
							3+ 0,3,17,0);
		zLib.drawClip(offGraphics,gData.resImage[IMG_GAME_SCORE],0,0,34,14,
							3+86,3,17,0);
		zLib.drawClip(offGraphics,gData.resImage[IMG_GAME_CHARA],0,0,13,14,212,3,17,0);
		
	}
	
	//オブジェクト全初期化処理
	public void initStageAndObject(){
		// Returns the stage and every pooled object to its default state before a stage or the
		// GAME_NEW animation sets them up.
		BurgerTimePlayer.stg.init();
		player.defaultInit();
		item.defaultInit();
		for(int i=0;i<10;i++){
			enemy[i].defaultInit();
		}
		for(int i=0;i<21;i++){
			food[i].defaultInit();
		}
		for(int i=0;i<3;i++){
			dish[i].defaultInit();
		}
	}
	
	//ステージ内オブジェクト初期化処理
	public void setAllObject(int mode){
		// Column 0 of the food table marks the player's start row with 1, and column 8 marks the
		// item row with 5, 9 or 13, giving item ids 1, 2 or 3. The last matching row wins.
		int    Stage = work[WORK_GAME_STAGE];
		int    py = 0;
		int    iy = 0;
		int    id = 0;
		for(int y=0;y<10;y++){
			if(BurgerTimePlayer.stg.food[y][0]==1)py=y;
			if(BurgerTimePlayer.stg.food[y][8]==5)  {iy=y;id=1;}
			if(BurgerTimePlayer.stg.food[y][8]==9)  {iy=y;id=2;}
			if(BurgerTimePlayer.stg.food[y][8]==13) {iy=y;id=3;}
		}
		// The player is always placed again. Mode 0 does the full stage setup, while any other
		// mode is the retry after a miss.
		player.init(4,py);
		if(mode==0){
			item.init(4,iy,id);
			
			int    count = 0;
			BurgerTimePlayer.stg.setCnt = 0;
			// enemyList[Stage][0] is the enemy count, at most 10. Spawn points cycle through
			// enemyPoint, each a cell index split into x=p%9 and y=p/9 (p=22 gives x 4, y 2).
			// Types cycle through the rest of the row, and the last argument is 20, 40, 60 and so
			// on.
			for(int i=0;i<enemyList[Stage][0];i++){
				enemy[count++].init(
					BurgerTimePlayer.stg.enemyPoint[i%BurgerTimePlayer.stg.pointMax]%9,
					BurgerTimePlayer.stg.enemyPoint[i%BurgerTimePlayer.stg.pointMax]/9,
					enemyList[Stage][1+BurgerTimePlayer.stg.setCnt%enemyList[Stage][0]],20+i*20
					);
					BurgerTimePlayer.stg.setCnt++;
			}
			for(int i=count;i<10;i++){
				enemy[i].defaultInit();
			}
			count		= 0;
			for(int y=0;y<10;y++){
				for(int x=0;x<9;x++){
					// Food pieces fill the pool in row-major order, so a stage may hold at most 21
					// food cells; unused pool entries return to defaults.
					if(BurgerTimePlayer.getFood(x,y)!=0){
					
					food[count++].init(x,y,BurgerTimePlayer.getFood(x,y));
					
					}
				}
			}
			for(int i=count;i<21;i++){
				food[i].defaultInit();
			}
			
			count=0;
			for(int y=0;y<10;y++){
				for(int x=0;x<9;x++){
					// Dishes come from CHIP_ID_DISH cells, at most three per stage.
					if(BurgerTimePlayer.getStage(x,y)==CHIP_ID_DISH){
					
					dish[count++].init(x,y);
					
					}
				}
			}
			for(int i=count;i<3;i++){
				dish[i].defaultInit();
			}
		} else {
			
			// The retry rebuilds enemies exactly as in a full setup, but food, dishes and the item
			// get retryReset instead of being placed again from the stage tables.
			int    count = 0;
			BurgerTimePlayer.stg.setCnt = 0;
			for(int i=0;i<enemyList[Stage][0];i++){
				enemy[count++].init(
					BurgerTimePlayer.stg.enemyPoint[i%BurgerTimePlayer.stg.pointMax]%9,
					BurgerTimePlayer.stg.enemyPoint[i%BurgerTimePlayer.stg.pointMax]/9,
					enemyList[Stage][1+BurgerTimePlayer.stg.setCnt%enemyList[Stage][0]],20+i*20
					);
					BurgerTimePlayer.stg.setCnt++;
			}
			
			for(int i=0;i<21;i++)food[i].retryReset();
			for(int i=0;i<3;i++)dish[i].retryReset();
			
			item.retryReset(food);
		}
		
	}
	
	
	/**************************/
	/* DRAW 描画処理       */
	/**************************/
	
	
	//カーソルの描画
	public void drawCursor(Graphics g,int id,int x,int y,int rgb,int offset){
		
		// A count of 0 draws nothing; 1, 2 and 3 give widths 6, 10 and 16, which is how the cursor
		// grows after a move.
		if(id==0)return;
		
		int w			=0;
		int h			=11;
		if(id==1)w		=6;
		if(id==2)w		=10;
		if(id==3)w		=16;
		
		zLib.setRGB(g,rgb);
		// The two overlapping fills leave one corner cut away, then five orange one-pixel lines
		// two pixels apart stripe the cursor.
		zLib.fillRect(g,x      ,y ,w-2,h ,68,offset);
		zLib.fillRect(g,x      ,y ,w  ,h-2,68,offset);
		zLib.setRGB(g,0xff8e3d);
		zLib.fillRect(g,x      ,y-4 ,w-2,1,68,offset);
		zLib.fillRect(g,x      ,y-2 ,w-2,1,68,offset);
		zLib.fillRect(g,x      ,y   ,w-2,1,68,offset);
		zLib.fillRect(g,x      ,y+2 ,w-2,1,68,offset);
		zLib.fillRect(g,x      ,y+4 ,w-2,1,68,offset);
		
	}
	
	//数字の描画
	public void drawNum(Graphics g,int num,int cnt,int x,int y,int offset){
		
		int c		=1;
		int w		=7;
		int h		=14;
		
		// Draws cnt digits from right to left, stepping 7 pixels. Places beyond the number's
		// length show 0, and digits beyond cnt are dropped. Example: 305 with cnt 6 shows 000305.
		for(int i=0;i<cnt;i++){
			int id		=0;
			if(num<c)id=0;
			else id		=num/c%10;
			zLib.drawClip(g,gData.resImage[IMG_FONT_SCORE],w*id,h*0,w,h,x,y,33,offset);
			c		*=10;
			x		-=w;
		}
		
	}
	
	//画像フォントの描画 アライメント対応
	public void drawImgString(Graphics g,String str,int x,int y,int anc,int offset){
		
		
		int w		=0;
		int h		=11;
		
		// Callers pass only bytes 32 to 95 (space through underscore, no lowercase), which is the
		// range of the width table.
		byte[] b	=str.getBytes();
		
		for(int i=0;i<str.length();i++){
			// The first pass sums the per-character widths to get the string width that the anchor
			// is applied to.
			if(32<=b[i]&&b[i]<96)w+=IMG_FONT_WIDTHS[b[i]-32];
		}
		
		
		
		x			=zLibrary.getAnchorX(x,w,anc);
		y			=zLibrary.getAnchorY(y,h,anc);
		
		
		
		
		w			=15;
		
		for(int i=0;i<str.length();i++){
			// The second pass clips each 15x11 glyph from a 16-column sheet ('A', 65, is index 33:
			// column 1, row 2) and advances by that character's width, not by 15.
			if(32<=b[i]&&b[i]<96)zLib.drawClip(g,
							gData.resImage[IMG_FONT],
							w*((b[i]-32)   %16),
							h*((b[i]-32)/  16),
							w,h,x,y,17,offset);
			x		+=IMG_FONT_WIDTHS[b[i]-32];
		}
		
		
	}
	
	//画像枠描画
	public void drawFrame(Graphics g,int x,int y,int w,int h){
	
		// Builds the border from one 3-pixel strip, rotated for each side: top, right (ROT90),
		// bottom (ROT180) and left (ROT270). Each side is 3 shorter than its edge, so the strip
		// image must be at least as long as the longest side minus 3.
		int ih		=3;
		int xx,yy,size;
					xx=x;yy=y;size=w-ih;
		zLib.drawClip  (g,gData.resImage[IMG_PANEL_RED_WAKU],0,0,size,ih,xx,yy,17,1);
					xx=x   +size;yy=y;size=h-ih;
		zLib.drawRegion(g,gData.resImage[IMG_PANEL_RED_WAKU],0,0,size,ih,TRANS_ROT90,xx,yy,17,1);
					xx=x+ih;yy=y+size;size=w-ih;
		zLib.drawRegion(g,gData.resImage[IMG_PANEL_RED_WAKU],0,0,size,ih,TRANS_ROT180,xx,yy,17,1);
					xx=x   ;yy=y+ih;size=h-ih;
		zLib.drawRegion(g,gData.resImage[IMG_PANEL_RED_WAKU],0,0,size,ih,TRANS_ROT270,xx,yy,17,1);
		
	}
	
	//右へ流れる矢印描画
	public void drawArrow(Graphics g,int arrow,int y,int w,int n){
	
		int ww			=zLib.imageGetWidth (gData.resImage[arrow]);
		int hh			=zLib.imageGetHeight(gData.resImage[arrow]);
		
		for(int i=0;i<n;i++){
			int count		=0;
			// n copies are spaced w/n apart and scroll one pixel per frame, wrapping every w
			// frames; w 87 with n 3 gives phases 0, 29 and 58. The plain copy moves right from the
			// left edge, and its mirror moves left from the right edge.
			count			=(appFrames+i*(w/n))%w;
			zLib.drawImage(g,gData.resImage[arrow],count-ww,y,17,1);
			zLib.drawRegion(g,gData.resImage[arrow],0,0,ww,hh,TRANS_MIRROR,
								240-(count-ww),y,33,1);
		}
		
	}
	
	//左へ流れる矢印描画
	public void drawArrow2(Graphics g,int arrow,int y,int w,int n){
	
		int ww			=zLib.imageGetWidth (gData.resImage[arrow]);
		int hh			=zLib.imageGetHeight(gData.resImage[arrow]);
		
		for(int i=0;i<n;i++){
			int count		=0;
			count			=(appFrames+i*(w/n))%w;
			// With w 80, the plain copy covers x 160-ww to 239-ww moving right, while the mirrored
			// copy starts at 80+ww and moves left, so the two drift apart.
			zLib.drawImage(g,gData.resImage[arrow],240-(w-(count-ww)),y,17,1);
			zLib.drawRegion(g,gData.resImage[arrow],0,0,ww,hh,TRANS_MIRROR,
								w-(count-ww),y,33,1);
		}
		
	}
	

}
