import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.IApplication;

public class GameMain extends GmodeModel implements constfileLibrary,constfileSystem,constfileApp,constfileGame,constfileObject,constfileData,constfileWork,constfileSound{
	
	zLibrary	zLib;
	GameData	gData;
	GameKey		gKey;

	private int			appFrames;
	private int			lightFrames;
	private int			callingVibration;
	
	
	private int			setMode;
	private int			gameMode;
	private int			nextMode;
	private int			stepCount;
	private int			stack;
	private int[]		stack_gameMode;
	private int[]		stack_stepCount;
	private Command[]	stack_cmdLStack;
	private Command[]	stack_cmdRStack;
	
	
	private int			paintMode;
	private boolean		redrawFlag;
	
	
	private int[]				work;
	
	private BurgerTimePlayer	player;
	private BurgerTimeItem		item;
	private BurgerTimeEnemy[]	enemy;
	private BurgerTimeFood[]	food;
	private BurgerTimeDish[]	dish;
	
	
	public void initProgram() {

		gameMode				=1;
		stepCount				=0;
		setMode					=0;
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
		zLib.setSoundVolume(gData.record[1]);
		initBackLight();
		zLib.initFont(1,18);
		zLib.initSoftKey();
		
		if(gData.checkMonth())gData.writeConIDW();
		
		// work needs 78 slots because the highest index used, work[77], is the bounce counter of
		// the all-clear screen.
		work					=new int[78];
		player					=new BurgerTimePlayer();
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
	
	public void mainProgram() {
		
		
		
		if(gSystem.isResumed()){
			gSystem.setIsResumed(false);
			redrawFlag			=true;
			initBackLight();
			zLib.setSoundVolume(gData.record[1]);
			zLib.replayLoopSound_ON();
			zLib.replayLoopSound();
		}
		gKey.getKey(zLib);
		zLibrary.randInt();
		
		
		setGameModeBegin();
		
		
		switch(gameMode){
		
			case 1:		//ダウンロード
				paintMode			=12543;
				gData.init_download();
				changeGameMode(2);
				if(gData.resCount==gData.resMax){
					// changeGameMode switches at the end of this frame, so mode 3 first runs with
					// stepCount already 1 and its stepCount==0 block never fires; the load is
					// initialised here instead.
					gData.init_dataload();
					changeGameMode(3);
				}
				break;
			case 2:		//ダウンロード
				paintMode			=12543;
				if(gData.download())entryGameMode(3);
				break;
			case 3:		//ファイルロード
				paintMode			=12543;
				if(stepCount==0)gData.init_dataload();
				if(gData.dataload())entryGameMode(11);
				break;
				
			case 5:		//ゲームメイン
				procMain();
				break;
			case 6:		//ゲームオーバー
				procOver();
				break;
			case 10:	//デモ
				procDemo();
				break;
			case 11:	//タイトル
				procTitle();
				break;
			case 12:	//ゲーム選択画面
				procSelect();
				break;
			case 13:	//ハイスコア
				procScore();
				break;
			case 14:	//オプション
				procOption();
				break;
			case 15:	//ヘルプ
				procHelp();
				break;
			case 16:	//メニュー
				procMenu();
				break;
			case 17:	//新しいメニュー
				procNew();
				break;
			case 18:	//すべて達成
				procAll();
				break;
			case 19:	//誘導メッセージ
				procInduction();
				break;
				
			default:
				break;
			
		}
		
		
		setGameModeEnd();
		
		
		
		zLib.callSound(gData.resSound);
		
		cntVibration();
		cntBackLight();
		
		appFrames++;
		
		
		
		// A resume forces a full paint even if the current mode set no paint this frame.
		if(redrawFlag){
			redrawFlag			=false;
			paintMode			=12543;
		}
		if(paintMode!=0){
			gSystem.flushBuffer();
			paintMode			=0;
		}
		
		
	}
	
	public void paintAll(Graphics g){
		
		zLib.setFont(g);
		
		switch(gameMode){
		
			case 2:		//ダウンロード
				zLib.drawProgressBar(g,2,gData.resCount,gData.resMax);
				break;
			case 3:		//ファイルロード
				zLib.drawProgressBar(g,2,gData.resCount,gData.resMax);
				break;
				
			case 5:		//ゲームメイン
				drawMain(g);
				break;
			case 6:		//ゲームオーバー
				drawOver(g);
				break;
			case 10:	//デモ
				drawDemo(g);
				break;
			case 11:	//タイトル
				drawTitle(g);
				break;
			case 12:	//ゲーム選択画面
				drawSelect(g);
				break;
			case 13:	//ハイスコア
				drawScore(g);
				break;
			case 14:	//オプション
				drawOption(g);
				break;
			case 15:	//ヘルプ
				drawHelp(g);
				break;
			case 16:	//メニュー
				drawMenu(g);
				break;
			case 17:	//新しいメニュー
				drawNew(g);
				break;
			case 18:	//すべて達成
				drawAll(g);
				break;
			case 19:	//誘導メッセージ
				InductionCanvas idcv = new InductionCanvas();
				idcv.paint(g);
				break;
				
			default:
				break;
			
		}
		
		// 12543, which every mode sets, is 0x30FF and has this bit. The four fills black out the
		// area outside the 240x240 play field.
		if((paintMode&0x1000)!=0){
			zLib.setRGB(g,0);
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
		
		// The increment comes before the switch, so modes entered through setMode 1 or 2 see
		// stepCount 0 on their first frame, while a mode entered through changeGameMode starts at
		// 1.
		stepCount++;
		
		switch(setMode){
		
			case 0:
				break;
				
			case 1:
				gameMode		=nextMode;
				stepCount		=0;
				break;
				
			case 2:
				// Saves the current mode, its step count and both soft keys so returnGameMode can
				// resume it. The saved stepCount is at least 1, so the resumed mode does not rerun
				// its stepCount==0 setup. The arrays hold four entries.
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
				
			case 3:
				// returnGameMode has already decremented stack, so this reads the entry pushed
				// last.
				gameMode		=stack_gameMode[stack];
				stepCount		=stack_stepCount[stack];
				zLib.entSoftKey(stack_cmdLStack[stack],stack_cmdRStack[stack]);
				break;
				
			default:
				break;
				
		}
		
		setMode					=0;
		
		
	}

	//ゲームモード終了処理
	public void setGameModeEnd(){
	
		// Mode 4 is applied after this frame's processing, so the new mode is painted in the same
		// frame it was set.
		if(setMode==4){
			gameMode			=nextMode;
			stepCount			=0;
			setMode				=0;
		}
	
	}

	//次のモードを切替
	public void entryGameMode(int next){
	
		setMode					=1;
		nextMode				=next;
	
	}
	
	//現在のモードを投入して次のモードを切替
	public void stackGameMode(int next){
	
		setMode					=2;
		nextMode				=next;
	
	}
	
	//投入したモードを取り出して次のモードを切替
	public void returnGameMode(){
	
		// With an empty stack the call does nothing and the current mode stays.
		if(stack!=0){
			setMode				=3;
			stack--;
		}
	
	}
	
	//次のモードを設定し、現在フレームの処理後に切替
	public void changeGameMode(int next){
	
		setMode					=4;
		nextMode				=next;
	
	}
	
	/**
	 * Drops every pushed mode without restoring soft keys. It is used before going back to the
	 * title so no stale return target remains.
	 */
	public void stackReset(){
	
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
		
		
		// initBackLight resets lightFrames to 0 and the increment makes it 1, so the backlight is
		// switched on again every 10 frames.
		if(lightFrames%10==0)initBackLight();
		
		lightFrames++;
		
	}
	
	//バイブレーション処理
	public void callVibration(int v){
	
		// A 0 request stops the vibration. Otherwise the strongest request in this frame wins, and
		// only while record[2] is 1. Because -1 is below any positive request, a later positive
		// call in the same frame overrides the stop.
		if(v==0){
			callingVibration=-1;
		} else 
		if(callingVibration<v&&gData.record[2]==1)callingVibration=v;
		
	}
	
	public void cntVibration(){
	
		if(callingVibration==-1){
			zLib.setVibration(0);
		} else 
		if(callingVibration>0){
			zLib.setVibration(callingVibration);
		}
		zLib.cntVibration();
		
		// Requests last one frame; cntVibration runs once per frame, after the mode logic has made
		// its calls.
		callingVibration		=0;
		
	}
	
	
	/**************************/
	/* GAME 処理           */
	/**************************/
	
	
	//デモ画面の処理
	public void procDemo(){
		
		paintMode				=12543;
		
		if(stepCount==0){
			zLib.entSoftKey(0,0);
			zLib.stopSound();
			zLib.reqSound(4115);
		}
		
		if(150<stepCount)entryGameMode(11);
		
		if(gKey.chkKeyTrg(1048576))entryGameMode(11);
		
	}
	
	//デモ画面の描画
	public void drawDemo(Graphics g){
		
		zLib.setRGB(g,0xffd83d);
		zLib.fillRect(g,0,6,240,240,17,1);
		zLib.drawImage(g,gData.resImage[52],0,0,17,1);
		
		drawArrow(g,39,6,87,3);
		zLib.drawImage(g,gData.resImage[42],0,240,18,1);
		
		zLib.setRGB(g,0xfffffa);
		for(int i=0;i<31;i++)zLib.drawLine(g,20,32+i*2,220,32+i*2,1);
		for(int i=0;i<11;i++)zLib.drawLine(g,20,121+i*2,220,121+i*2,1);
		
		
		for(int j=0;j<3;j++){
			for(int i=0;i<4;i++){
				zLib.drawClip(g,gData.resImage[11],0,8*(i*3+j+1),45,8,50+70*j,43+16*i,66,1);
			}
			zLib.drawClip(g,gData.resImage[29],15*j,0,15,17,50+70*j,140,66,1);
			drawImgString(g,gData.strTbl[2+j],50+70*j,150,68,1);
			drawImgString(g,gData.strTbl[5],50+70*j,167,68,1);
		}
		drawImgString(g,gData.strTbl[6],120,105,68,1);
		drawImgString(g,gData.strTbl[7],120,184,68,1);
		
		zLib.drawClip(g,gData.resImage[55],0,0,18,22,170,216,66,1);
		
		
	}
	
	//タイトル画面の処理
	public void procTitle(){
		
		paintMode				=12543;
		
		// Cursor animation counters rise to 3 and stop there; a cursor move resets them to 0.
		// drawCursor draws nothing for 0 and widths 6, 10 and 16 for 1 to 3.
		work[10]++;//位置カウンタ	項目選択位置
		if(3 <work[10])work[10]=3;
		
		work[14]++;//位置カウンタ	項目選択位置
		if(3 <work[14])work[14]=3;
		
		
		if(stepCount==0){
			zLib.entSoftKey(1,3);
			work[11]			=0;//カーソル位置	ボタンどれか		
			work[10]			=0;//カーソル		アニメ			位置カウ
			work[12]			=0;//モード		▲▼◀▶選択中	0=ボタン
			work[15]			=0;//カウンタ		ノンタッチ		制限付
			zLib.reqSound(10497);
		}
		

		if(work[12]==0){//ボタン選択中
			work[15]++;//カウンタ		ノンタッチ		制限付
			// After 150 frames with no key press on the button menu, the demo is shown.
			if(150<work[15])entryGameMode(10);
			
			if(gKey.chkKeyTrg(1048576)){
				work[15]		=0;//カウンタ		ノンタッチ		制限付
				if(work[11]==0){
					work[0]		=0;//ゲームモード
					work[3]		=0;//ゲームステージ
					initGame();
					entryGameMode(5);
				}
				if(work[11]==1){
					work[0]		=1;//ゲームモード
					stackGameMode(12);
				}
				if(work[11]==2){
					work[25]	=0;//ハイスコア更新フラグ
					stackGameMode(13);
				}
				if(work[11]==3){
					stackGameMode(14);
				}
			}
			
			if(gKey.chkKeyTrg(131072)){
				zLib.reqSound(4105);
				work[15]		=0;//カウンタ		ノンタッチ		制限付
				// Item 1 is skipped while record[3] is 0, so the round select stays unreachable
				// until a stage has been cleared.
				work[11]		=(work[11]-1+4)%4;//カーソル位置	ボタンどれか
				if(work[11]==1&&gData.record[3]==0)work[11]=0;
				work[10]		=0;//カーソル		アニメ			位置カウ
			}
			if(gKey.chkKeyTrg(524288)){
				zLib.reqSound(4105);
				work[15]		=0;//カウンタ		ノンタッチ		制限付
				work[11]		=(work[11]+1+4)%4;//カーソル位置	ボタンどれか
				if(work[11]==1&&gData.record[3]==0)work[11]=2;
				work[10]		=0;//カーソル		アニメ			位置カウ
			}
			
			if(gKey.chkKeyTrg(2097152)){//オプション
				work[15]		=0;//カウンタ		ノンタッチ		制限付
				stackGameMode(14);
			}
			if(gKey.chkKeyTrg(4194304)){//誘導メッセージ
				work[15]		=0;//カウンタ		ノンタッチ		制限付
				stackGameMode(19);
			}
			
		} else 
		if(work[12]==1){//リセット確認中
			if(gKey.chkKeyTrg(1048576)){
				if(work[13]==1){
					gData.record[3]=0;//スペシャルステージフラグ
					for(int i=0;i<11;i++)gData.record[14+i]=0;//コンプリート
					gData.save_record();
					work[3]		=0;//ゲームステージ
					initGame();
					entryGameMode(5);
				}
				if(work[13]==0){
					zLib.entSoftKey(1,0);
					work[12]	=0;//モード		▲▼◀▶選択中	0=ボタン
				}
			}
			if(gKey.chkKeyTrg(327680)){
				zLib.reqSound(4105);
				work[13]		^=1;//カーソル位置	はい/いいえ
				work[14]		=0;//位置カウンタ	項目選択位置
			}
		}
		
		
	}
	
	//タイトル画面の描画
	public void drawTitle(Graphics g){
		
		zLib.drawImage(g,gData.resImage[54],0,  0,17,1);
		zLib.drawImage(g,gData.resImage[54],0,240,18,1);
		
		zLib.setRGB(g,0xff8e3d);
		zLib.fillRect(g,  0,16,240,208,17,1);
		zLib.setRGB(g,0xe10000);
		zLib.fillRect(g,  5,25,230,194,17,1);
		zLib.setRGB(g,0xff8e3d);
		zLib.fillRect(g,  7,27,226,190,17,1);
		zLib.setRGB(g,0xe10000);
		zLib.fillRect(g,  9,29,222,186,17,1);
		
		zLib.drawImage(g,gData.resImage[59],107,142,17,1);
		zLib.drawImage(g,gData.resImage[58],  0, 84,17,1);
		
		zLib.drawImage(g,gData.resImage[60],13,25,17,1);
		zLib.drawImage(g,gData.resImage[34],160,236,18,1);
		
		
		drawCursor(g,work[10],221,147+work[11]*14,0xffd83d,1);
		
		if(work[12]==1){
			zLib.drawImage(g,gData.resImage[16],120,120,68,1);
			drawCursor(g,work[14],58+4+52*(1-work[13]),168,0xe10000,1);
		}
		
		
	}
	
	//ゲーム選択画面の処理
	public void procSelect(){
		
		paintMode				=12543;
		
		work[22]++;//位置カウンタ	項目選択位置
		if(3 <work[22])work[22]=3;
		
		if(stepCount==0){
			zLib.entSoftKey(2,0);
			work[22]			=0;//位置カウンタ	項目選択位置
			// The round count is record[3]+1, capped at 10, and the cursor starts on the newest
			// round. Example: record[3]=4 gives 5 rounds, with the cursor on index 4.
			if(gData.record[3]==10){
				work[24]		=gData.record[3];//最大ラウンド数
			} else {
				work[24]		=gData.record[3]+1;//最大ラウンド数
			}
			work[23]			=work[24]-1;//カーソル位置	ラウンドどれか
		}
		
		if(gKey.chkKeyTrg(1048576)){//ラウンド
			work[3]		=work[23];//ゲームステージ
			initGame();
			stackGameMode(5);
		}
		
		if(gKey.chkKeyTrg(131072)){
			zLib.reqSound(4105);
			// Adding work[24] before the modulo keeps the result non-negative when wrapping from 0
			// to the last round.
			work[23]		=(work[23]-1+work[24])%work[24];//カーソル位置	ラウンドどれか
			work[22]		=0;//位置カウンタ	項目選択位置
		}
		if(gKey.chkKeyTrg(524288)){
			zLib.reqSound(4105);
			work[23]		=(work[23]+1+work[24])%work[24];//カーソル位置	ラウンドどれか
			work[22]		=0;//位置カウンタ	項目選択位置
		}
		
		if(gKey.chkKeyTrg(2097152)){
			returnGameMode();
		}
		
		
	}
	
	//ゲーム選択画面の描画
	public void drawSelect(Graphics g){
		
		zLib.drawImage(g,gData.resImage[53],0,  0,17,1);
		zLib.drawImage(g,gData.resImage[50],0,240,18,1);
		
		drawArrow(g,39,6,58,2);
		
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
		
		for(int i=0;i<work[24];i++){
			
			zLib.drawClip(g,gData.resImage[38],0,0,43,9,
							90,strY+margin*i,20,1);
			
			zLib.drawClip(g,gData.resImage[38],0,9*(1+i),43,9,
							90+50,strY+margin*i,20,1);
							
			drawCursor(g,work[22],70,strY+margin*work[23],0xe10000,1);
			drawCursor(g,work[22],170,strY+margin*work[23],0xe10000,1);
							
			
		}
		
		
	}
	
	//メイン画面の処理
	public void procMain(){
		
		paintMode				=12543;
		
		work[2]++;//カウンタ
		
		
		if(stepCount==0){
			zLib.entSoftKey(0,0);
			zLib.reqSound(12550);
			work[1]				=0;//進行状態
			work[2]				=0;//ゲームカウンタ
			initStageAndObject();
			initBackScreen(work[3]);//ゲームステージ
			setAllObject(0);
			
			for(int i=0;i<11;i++){
				gData.list[i]	=gData.record[14+i];
			}
		}
		
		
		if(work[1]!=0){
			player.proc(enemy,food);
			item.proc(player,food);
			for(int i=0;i<10;i++)enemy[i].proc(player,food);
			for(int i=0;i<21;i++)food[i].proc(player,food);
			for(int i=0;i<3;i++)dish[i].proc(player,food);
		}
		
		// Each food piece whose status is 3 with count 0 adds one 5-strength vibration request;
		// the strongest request that frame is the one played.
		for(int i=0;i<21;i++){//落下開始時の振動
			if(!(food[i].status==3&&food[i].count==0))continue;
			callVibration(5);
		}
		
		
		
		
		//開始待ち
		if(work[1]==0){
			if(gKey.chkKeyTrg(1048576)){
				zLib.entSoftKey(1,0);
				work[1]			=1;//進行状態
				work[2]			=0;//ゲームカウンタ
				zLib.reqSound(10496);
			}
			return;
		}
		
		
		//プレイ中
		if(work[1]==1){
			if(player.status==5){
				work[1]			=2;//進行状態
				work[2]			=0;//ゲームカウンタ
			}
			if(player.status==4){
				work[1]			=3;//進行状態
				work[2]			=0;//ゲームカウンタ
			}
		}
		
		
		//ステージクリア
		if(work[1]==2){
			if(work[2]==0){
				zLib.entSoftKey(0,0);
				zLib.reqSound(14600);
			}
			if(gKey.chkKeyTrg(1048576)){
				if(work[0]==0){
				
					// record[3] counts the stages cleared in normal play and only grows. Replaying
					// an earlier stage does not lower it.
					if(gData.record[3]<work[3]+1){
						gData.record[3]++;
						gData.save_record();
					}
				
					work[3]++;//ゲームステージ
					if(work[3]<10){
						entryGameMode(5);
					} else {
						entryGameMode(18);
					}
					
					// list was copied from record[14..24] at stage start. A slot that is still 0
					// in record but nonzero in list was completed in this stage. entryGameMode(17)
					// here replaces the earlier 5 or 18, and procNew later chooses between those
					// two again.
					for(int i=0;i<11;i++){
						if(gData.record[14+i]==0
							&&gData.record[14+i]!=gData.list[i]){
							// Several completions can be flagged at once; procNew shows them one
							// per visit.
							work[45+i]=1;//コンプリート達成新着
							entryGameMode(17);
						}
					}
					
				}
				if(work[0]==1){
					returnGameMode();
					zLib.reqSound(10497);
				}
			}
		}
		
		//ミス
		if(work[1]==3){
			if(work[2]==0){
				zLib.entSoftKey(0,0);
				zLib.reqSound(14599);
				callVibration(30);
			}
			// Continues on a key press or after 60 frames. A life is spent and pepper rises by
			// one, capped at 9. With no lives left the game is over.
			if(gKey.chkKeyTrg(1048576)||60<work[2]){
				if(0<BurgerTimePlayer.player){
					BurgerTimePlayer.player--;//プレイヤー
					if(BurgerTimePlayer.pepper<9)
						BurgerTimePlayer.pepper++;//コショウ
					zLib.reqSound(12550);
					// Mode 1 re-places the player and enemies but keeps food and dish progress
					// through retryReset.
					setAllObject(1);
					work[1]		=0;//進行状態
					work[2]		=0;//ゲームカウンタ
				}else{
					entryGameMode(6);
				}
			}
		}
		
		
		if(gKey.chkKeyTrg(2097152)&&zLib.getSoftKeyL()==zLibrary.cmdArray[1]){//オプション
			stackGameMode(14);
		}
		
		
	}
	
	//メイン画面の描画
	public void drawMain(Graphics g){
		
		zLib.drawImage(g,gData.imgBack,0,0,17,1);
		
		
		drawNum(g,BurgerTimePlayer.score,6,3+78      ,3,1);
		drawNum(g,gData.record[4],6,3+78+91,3,1);
		drawNum(g,BurgerTimePlayer.pepper,1,209,3,1);
		drawNum(g,BurgerTimePlayer.player,1,233,3,1);
		
		//コショウが0の時は点滅
		if(BurgerTimePlayer.pepper!=0||(appFrames>>3&1)!=0){
			zLib.drawClip(g,gData.resImage[27],0,14,13,14,188,3,17,1);
		}
		
		// Arrays are drawn from the last index down, so lower indices end up on top.
		for(int i=20;i>=0;i--)food[i].draw(g);
		for(int i=9;i>=0;i--)enemy[i].draw(g);
		for(int i=2;i>=0;i--)dish[i].draw(g);
		
		item.draw(g);
		player.draw(g);
		
		if(work[1]==0){
			zLib.drawImage(g,gData.resImage[26],120,120,68,1);
			drawArrow2(g,40,112,80,3);
			drawImgString(g,new StringBuffer().append("STAGE ").append(work[3]+1).toString(),
							120,120-2,66,1);
			drawImgString(g,"START",120,120+2,65,1);		
		}
		
	}
	
	//ゲームオーバー画面の処理
	public void procOver(){
		
		paintMode				=12543;
		
		if(stepCount==0){
			zLib.entSoftKey(0,0);
			work[6]				=0;//表示座標
			work[7]				=110;//表示座標	停止位置
			work[8]				=0;//表示状態
		}
		
		
		if(work[8]==0){
			
			work[6]+=7;//表示座標
			if(work[7]<work[6])work[6]=work[7];
			if(work[6]==work[7]){work[8]=1;work[9]=0;}
			
		} else 
		if(work[8]==1){
			
			work[9]++;
			// The slide is followed by a six-frame bounce, which drawOver takes from work[9],
			// before input is accepted.
			if(6<work[9])work[8]=2;
			
		} else 
		if(work[8]==2){
			// 8323072 is 0x7F0000, which covers every key mask tested in this class (65536 through
			// 4194304), so any of them continues.
			if(gKey.chkKeyTrg(8323072)){
				
				if(work[0]==0){
					// record[13] is the lowest of the ten table entries, so any score equal to or
					// above it enters the table.
					if(gData.record[13]<=BurgerTimePlayer.score){//スコア
						work[25]=1;//ハイスコア更新フラグ
						entryGameMode(13);
					}else{
						stackReset();
						entryGameMode(11);
					}
				}
				
				if(work[0]==1){
					stackReset();
					entryGameMode(11);
				}
				
			}
			
		}
		
		
	}
	
	//ゲームオーバー画面の描画
	public void drawOver(Graphics g){
		
		zLib.setRGB(g,0x000000);
		zLib.fillRect(g,0,0,240,240,17,1);
		
		zLib.drawImage(g,gData.resImage[30],120,120,68,1);
		
		if(work[6]>0){
			int yy=0;
			int id		=12+(stepCount>>1&1);
			
			if(work[8]==1){
				if(work[9]==0)yy=0;
				if(work[9]==1)yy=-2;
				if(work[9]==2)yy=-4;
				if(work[9]==3)yy=-5;
				if(work[9]==4)yy=-3;
				if(work[9]==5)yy=-1;
			}
			zLib.drawClip(g,gData.resImage[55],18*(id%8),22*(id/8),18,22,
							120,work[6]+yy,66,1);
		}
		
		zLib.drawImage(g,gData.resImage[50],0,  0,17,1);
		zLib.drawImage(g,gData.resImage[50],0,240,18,1);
		
		if(work[8]==2&&(appFrames>>3&1)!=0)
			zLib.drawImage(g,gData.resImage[57],120,230,68,1);
	}
	
	//ハイスコア画面の処理
	public void procScore(){
		
		paintMode				=12543;
		
		//ハイスコア画面
		if(stepCount==0){
			// stack_gameMode[0] is the bottom of the stack, which is 11 only when this screen was
			// pushed from the title.
			if(stack_gameMode[0]==11){
				zLib.entSoftKey(2,0);
			}else{
				zLib.entSoftKey(0,0);
			}
			// Insertion into the ten entries record[4..13]: find the first entry not above the
			// score, shift the entries below it down one and drop record[13]. Example: table
			// 900,800,700,... with score 800 gives i=1, so the new score goes above the old 800.
			// Setting i=10 ends the loop after one insertion.
			if(work[25]==1)for(int i=0;i<10;i++){
				if(gData.record[4+i]<=BurgerTimePlayer.score){//スコア
					work[26]=i;//ハイスコア順位
					for(int j=8;j>=i;j--)
						gData.record[4+j+1]=gData.record[4+j];
					gData.record[4+i]=BurgerTimePlayer.score;//スコア
					i=10;
				}
			}
		}
		
		//ハイスコア画面
		if(work[25]==0&&gKey.chkKeyTrg(8323072)){
			returnGameMode();
		}
		
		//ハイスコア更新画面
		if(work[25]==1&&gKey.chkKeyTrg(8323072)){
			gData.save_record();
			stackReset();
			entryGameMode(11);
		}
		
		
	}
	
	//ハイスコア画面の描画
	public void drawScore(Graphics g){
		
		int h				=0;
		h					=zLib.imageGetHeight(gData.resImage[50]);
		for(int i=0;i<240/h;i++)
			zLib.drawImage(g,gData.resImage[50],0,h*i,17,1);
		zLib.drawImage(g,gData.resImage[41],0,20,17,1);
		
		if((appFrames>>3&1)!=0)
			zLib.drawImage(g,gData.resImage[57],120,226,68,1);
		
		//スコアリスト
		int yy=47;
		int hh=165;
		
		zLib.setRGB(g,0xffd83d);
		zLib.fillRect(g,  0,yy,240,hh,17,1);
		drawFrame(g,16,yy+2*2,208,hh-2*4);
	
		int line				=10;
		int margin				=15;
		int height				=yy+hh/2;
		int strY				=height-((margin*(line-1)+11)/2);
					strY		+=5;
		
		int lx					=47;
		int rx					=184;
		
		
		for(int i=0;i<line;i++){
			if(work[25]!=1||work[26]!=i||(stepCount>>3&1)!=0){
				drawImgString(g,new StringBuffer().append(1+i).toString(),lx,strY+margin*i,68,1);
				drawImgString(g,"PTS",rx,strY+margin*i,68,1);
				drawImgString(g,new StringBuffer().append(gData.record[4+i]).toString(),
								rx-34,strY+margin*i,36,1);
			}
		}
		
	}
	
	//オプション画面の処理
	public void procOption(){
		
		paintMode				=12543;
		
		work[16]++;//位置カウンタ	項目選択位置
		if(3 <work[16])work[16]=3;
		
		work[21]++;//位置カウンタ	項目選択位置
		if(3 <work[21])work[21]=3;
		
		if(stepCount==0){
			zLib.entSoftKey(2,0);
			// The entry under the top of the stack is the mode that opened Options. Leaving asks
			// for confirmation only when that mode is not the title and a normal game (work[0]==0)
			// is running.
			if(stack_gameMode[stack-1]!=11&&work[0]==0){
				work[17]	=1;//終了時	確認あり
			}else{
				work[17]	=0;//終了時	確認なし
			}
			work[18]		=0;//カーソル位置	項目どれか
			work[19]		=0;//モード		▲▼◀▶選択中	0=ボタン
		}		
		
		if(work[19]==0){//ボタン選択中
			if(gKey.chkKeyTrg(1048576)){
				if(work[18]==2)stackGameMode(15);
				if(work[18]==3)stackGameMode(16);
				if(work[18]==5){
					if(work[17]==0){
						gData.save_record();
						stackReset();
						entryGameMode(11);
					}else{
						zLib.entSoftKey(0,0);
						work[19]		=1;//モード		▲▼◀▶選択中	0=ボタン
						work[20]		=0;//カーソル位置	はい/いいえ
						work[21]		=0;//位置カウンタ	項目選択位置
					}
				}
			}
			if(gKey.chkKeyTrg(131072)){
				zLib.reqSound(4105);
				// The +6 keeps the value non-negative when moving up from 0. Item 4 is skipped in
				// both directions, so the cursor only lands on 0-3 and 5.
				work[18]		=(work[18]-1+6)%6;//カーソル位置	項目どれか
				if(work[18]==4)work[18]--;
				work[16]		=0;//位置カウンタ	項目選択位置
			}
			if(gKey.chkKeyTrg(524288)){
				zLib.reqSound(4105);
				work[18]		=(work[18]+1+6)%6;//カーソル位置	項目どれか
				if(work[18]==4)work[18]++;
				work[16]		=0;//位置カウンタ	項目選択位置
			}
			
			if(gKey.chkKeyTrg(262144)){
				if(work[18]==0&&gData.record[1]!=5)
					zLib.setSoundVolume(++gData.record[1]);
				if(work[18]==1){
					// The setting is toggled before callVibration, so the test buzz only happens
					// when vibration was just switched on.
					gData.record[2]^=1;
					callVibration(10);
				}
			}
			if(gKey.chkKeyTrg(65536)){
				if(work[18]==0&&gData.record[1]!=0)
					zLib.setSoundVolume(--gData.record[1]);
				if(work[18]==1){
					gData.record[2]^=1;
					callVibration(10);
				}
			}
			
			if(gKey.chkKeyTrg(2097152)){
				gData.save_record();
				returnGameMode();
			}
		} else 
		if(work[19]==1){//終了確認中
			if(gKey.chkKeyTrg(1048576)){
				if(work[20]==1){
					gData.save_record();
					stackReset();
					entryGameMode(11);
				}
				if(work[20]==0){
					zLib.entSoftKey(2,0);
					work[19]	=0;//モード		▲▼◀▶選択中	0=ボタン
				}
			}
			// 327680 is 65536|262144, the two masks that change option values, so either one flips
			// the yes/no cursor.
			if(gKey.chkKeyTrg(327680)){
				zLib.reqSound(4105);
				work[20]		^=1;//カーソル位置	はい/いいえ
				work[21]		=0;//位置カウンタ	項目選択位置
			}
		}
		
		
	}
	
	//オプション画面の描画
	public void drawOption(Graphics g){
		
		int h				=0;
		h					=zLib.imageGetHeight(gData.resImage[50]);
		for(int i=0;i<240/h;i++)
			zLib.drawImage(g,gData.resImage[50],0,h*i,17,1);
		h					=zLib.imageGetHeight(gData.resImage[48]);
		zLib.drawImage(g,gData.resImage[48],0,20,17,1);
		zLib.drawClip(g,gData.resImage[48],0,h-4,240,4,0,47,17,1);
		
		
		int yy				=70;
		int hh				=142;
		
		zLib.setRGB(g,0xffd83d);
		zLib.fillRect(g,  0,yy,240,hh,17,1);
		drawFrame(g,16,yy+2*2,208,hh-2*4);
		
		int line				=6;
		int margin				=18;
		int height				=yy+hh/2;
		int strY				=height-((margin*(line-1)+11)/2);
					strY		+=5;
		int lx					=32;
		
		drawCursor(g,work[16],lx,strY+margin*work[18],0xe10000,1);
		
		for(int i=0;i<line;i++){
			drawImgString(g,gData.strTbl[8+i],46,strY+margin*i,20,1);
		}
		drawImgString(g,new StringBuffer().append(gData.record[1]).toString(),
						184,strY+margin*0,68,1);
		if(gData.record[1]!=0)
			zLib.drawClip(g,gData.resImage[25],0,0,8,13,
						166,strY+margin*0,20,1);
		zLib.drawClip(g,gData.resImage[25],9,0,6,13,
						156,strY+margin*0,36,1);
		zLib.drawRegion(g,gData.resImage[25],9,0,6,13,
						2,196,strY+margin*0,20,1);
		drawImgString(g,gData.strTbl[0+gData.record[2]],
						176,strY+margin*1,68,1);
		
		zLib.drawClip(g,gData.resImage[25],9,0,6,13,
						156,strY+margin*1,36,1);
		zLib.drawRegion(g,gData.resImage[25],9,0,6,13,
						2,196,strY+margin*1,20,1);
		
		if(work[19]==1){
			zLib.drawImage(g,gData.resImage[17],120,120,68,1);
			drawCursor(g,work[21],58+4+52*(1-work[20]),168,0xe10000,1);
		}
		
	}
	
	//ヘルプ画面の処理
	public void procHelp(){
		
		paintMode				=12543;
		
		work[40]++;//位置カウンタ	項目選択位置
		if(3 <work[40])work[40]=3;
		
		if(stepCount==0){
			zLib.entSoftKey(2,0);
			work[40]			=0;//位置カウンタ	項目選択位置
			work[41]			=0;//モード		▲▼◀▶選択中	0=ボタン
			work[42]			=0;//カーソル位置	ヘルプ項目
			work[43]			=9;//カーソル位置	最大項目
		}		
		
		if(work[41]==0){//項目選択中
			if(gKey.chkKeyTrg(1048576)){
				work[41]		=1;//モード		▲▼◀▶選択中
			}
			
			if(gKey.chkKeyTrg(131072)){
				zLib.reqSound(4105);
				work[42]		=(work[42]-1+work[43])%work[43];//カーソル位置	ヘルプ項目
				work[40]		=0;//位置カウンタ	項目選択位置
			}
			// Topics wrap in the list view, while the page keys in the body view stop at the first
			// and last topic.
			if(gKey.chkKeyTrg(524288)){
				zLib.reqSound(4105);
				work[42]		=(work[42]+1+work[43])%work[43];//カーソル位置	ヘルプ項目
				work[40]		=0;//位置カウンタ	項目選択位置
			}
			
			if(gKey.chkKeyTrg(2097152)){
				returnGameMode();
			}
		} else 
		if(work[41]==1){//ヘルプ本文表示中

			if(gKey.chkKeyTrg(1048576)){
				work[41]		=0;//モード		ヘルプ項目
			}
			if(gKey.chkKeyTrg(262144)){
				if(work[42]<work[43]-1)work[42]++;//カーソル位置	ヘルプ項目
			}
			if(gKey.chkKeyTrg(65536)){
				if(work[42]>0)work[42]--;//カーソル位置	ヘルプ項目
			}

			if(gKey.chkKeyTrg(2097152)){
				work[41]		=0;//モード		ヘルプ項目
			}
		}
		
		
	}
	
	//ヘルプ画面の描画
	public void drawHelp(Graphics g){
		
		int h				=0;
		h					=zLib.imageGetHeight(gData.resImage[50]);
		for(int i=0;i<240/h;i++)
			zLib.drawImage(g,gData.resImage[50],0,h*i,17,1);
		zLib.drawImage(g,gData.resImage[49],0,15,20,1);
		
		zLib.setRGB(g,0);
		zLib.fillRect(g,  0,30,240,180,17,1);
		
		int xx					=(240-zLibrary.fontW*12*2)/2;
		
		zLib.setRGB(g,0xffffff);
		
		if(work[41]==0){
			
			int line				=work[43];
			int margin				=zLibrary.fontH+6;
			int height				=120;
			int strY				=height-((margin*(line-1)+zLibrary.fontH)/2);
					strY			+=zLibrary.fontH/2;
			
			for(int i=0;i<line;i++){
				zLib.drawString(g,gData.strTbl[14+i],xx,strY+margin*i,20,1);
			}
			
			drawCursor(g,work[40],xx-20,strY+margin*work[42],0xe10000,1);
			
		}
		
		if(work[41]==1){
			
			int line				=9;
			int margin				=zLibrary.fontH+4;
			int height				=120;
			int strY				=height-((margin*(line-1)+zLibrary.fontH)/2);
					strY			+=zLibrary.fontH/2;
			
			for(int i=0;i<line;i++){
				// Each topic has nine body lines, stored in order from strTbl[23]. Example: topic
				// 2 uses strTbl[41..49].
				zLib.drawString(g,gData.strTbl[23+9*work[42]+i],xx,strY+margin*i,20,1);
			}
			
			if(work[42]>0)
				zLib.drawClip(g,gData.resImage[47],0,17,59,17,
								0,225,20,1);
			if(work[42]<work[43]-1)
				zLib.drawClip(g,gData.resImage[47],0,0,59,17,
								240,225,36,1);
			
		}
		
		
	}
	
	//メニュー画面の処理
	public void procMenu(){
		
		paintMode				=12543;
		
		if(stepCount==0){
			zLib.entSoftKey(2,0);
			work[27]			=0;//カーソル位置	食材リスト
			work[28]			=0;//カーソル位置	リストスクロール
			for(int i=0;i<11;i++)
				if(gData.record[14+i]!=0)work[29+i]=1;//コンプリート達成
		}
		
		// Four rows are visible and the scroll offset runs 0 to 7, so 11 entries can be reached.
		// The cursor moves inside the visible rows and the list scrolls only when the cursor is at
		// an edge.
		if(gKey.chkKeyTrg(131072)){
			if(work[27]!=0){
				zLib.reqSound(4105);
				work[27]--;
			} else if(work[28]!=0){
				zLib.reqSound(4105);
				work[28]--;
			}
		}
		if(gKey.chkKeyTrg(524288)){
			if(work[27]!=3){
				zLib.reqSound(4105);
				work[27]++;
			} else if(work[28]!=7){
				zLib.reqSound(4105);
				work[28]++;
			}
		}
		
		if(gKey.chkKeyTrg(2097152)){
			returnGameMode();
		}		
		
		
	}
	
	//メニュー画面の描画
	public void drawMenu(Graphics g){
		
		zLib.drawImage(g,gData.resImage[46],0,0,17,1);
		
		zLib.drawImage(g,gData.resImage[50],0,240,18,1);
		
		drawArrow(g,39,6,65,2);
		
		int yy				=30;
		int hh				=194;
		
		zLib.setRGB(g,0xffd83d);
		zLib.fillRect(g,0,yy,240,hh,17,1);
		
		if(work[28]!=0){
			zLib.drawRegion(g,gData.resImage[25],17,0,11,6,1,70,yy,66,1);
			zLib.drawRegion(g,gData.resImage[25],17,0,11,6,1,170,yy,66,1);
		}
		if(work[28]!=7){
			zLib.drawClip(g,gData.resImage[25],17,0,11,6,70,yy+hh,65,1);
			zLib.drawClip(g,gData.resImage[25],17,0,11,6,170,yy+hh,65,1);
		}
		
		
		hh					=47;
		int bw				=42;
		int bh				=46;
		int fw				=184;
		int fh				=9;
		
		//表示中の4項目
		for(int i=0;i<4;i++){
			
			if(i==work[27]){
				zLib.setRGB(g,0xfffffa);
				for(int j=0;j<22;j++)
				zLib.drawLine(g,4,35+hh*i+2*j,235,35+hh*i+2*j,1);
			}
			
			zLib.drawClip(g,gData.resImage[37],fw*0,fh*(work[28]+i),fw,fh,
							49,36+hh*i,17,1);
			if(work[29+work[28]+i]!=0){
				zLib.drawClip(g,gData.resImage[36],bw*((work[28]+i)%4),bh*((work[28]+i)/4),bw,bh,
							5,34+hh*i,17,1);
				// burgerList[k][0] is the part count and entries 1.. are the part ids. Parts are
				// laid out in columns of three.
				for(int j=0;j<burgerList[work[28]+i][0];j++){
					zLib.drawClip(g,gData.resImage[11],0,8*burgerList[work[28]+i][j+1],45,8,
							80+60*(j/3),56+hh*i+10*(j%3),66,1);
				}
			} else {
				zLib.drawClip(g,gData.resImage[36],bw*3,bh*2,bw,bh,5,34+hh*i,17,1);
			}
			zLib.setRGB(g,0xe10000);
			zLib.drawRect(g,4,34+47*i,231,45,17,1);
		}
		
		
	}
	
	//新しいメニュー画面の処理
	public void procNew(){
		
		paintMode				=12543;
		
		if(stepCount==0){
			zLib.entSoftKey(0,0);
			zLib.reqSound(12547);
			// Only the first flagged completion is taken, and its flag is cleared, so each visit
			// shows one item.
			for(int i=0;i<11;i++){
				if(work[45+i]==1){//コンプリート達成新着
					work[44]	=i;//コンプリート番号
					work[45+i]	=0;//コンプリート達成
					work[62]	=0;//表示状態
					break;
				}
			}
			work[56]			=burgerList[work[44]][0];//表示項目サイズ
			work[57]			=work[56]-1;//カーソル位置	下パーツ
			initStageAndObject();
			BurgerTimePlayer.stg.stage[7][4]	=12;
			for(int i=0;i<work[56];i++){
				food[i].init(4,0,burgerList[work[44]][i+1]*4);
			}
			work[58]=-70;//表示座標	下チップ
			work[60]=160;//表示座標	下チップ
			// The slide stops higher for taller stacks. Example: 5 parts give 160-(5*6+2)=128, and
			// the item label stops 40 pixels above that.
			work[60]-=work[56]*6+2;//表示座標	下チップ
			work[59]=-140;//表示座標	アイテム
			work[61]=work[60]-40;//表示座標	アイテム
		}
		for(int i=0;i<work[56];i++){
			food[i].proc(null,food);
		}
		
		// Every 10 frames, one part from the bottom up gets pattern 31. The slide-in starts only
		// after all parts have been handled (work[57] reaches -1).
		if(stepCount%10==0&&work[57]>=0){
			food[work[57]].pattern=31;
			work[57]--;//カーソル位置	下パーツ
		}
		
		if(work[62]==0){
			if(work[57]==-1){
				work[58]+=7;//表示座標	下チップ
				if(work[60]<work[58])work[58]=work[60];
				work[59]+=7;//表示座標	アイテム
				if(work[61]<work[59])work[59]=work[61];
			}
			if(work[58]==work[60]&&work[59]==work[61]){work[62]=1;work[63]=0;}
		} else 
		if(work[62]==1){
			work[63]++;
			if(6<work[63])work[62]=2;
		} else
		if(work[62]==2){
			if(gKey.chkKeyTrg(8323072)){
				// The completion is saved only here, when the player confirms. procMain only
				// compares list against record.
				gData.record[14+work[44]]=gData.list[work[44]];
				gData.save_record();
				if(work[3]<10){
					entryGameMode(5);
				}else{
					entryGameMode(18);
				}
				// The same mode is entered again while flags remain. entryGameMode resets
				// stepCount to 0, so the setup above runs for the next item.
				for(int i=0;i<11;i++){
					if(work[45+i]==1){//コンプリート達成新着
						entryGameMode(17);
						return;
					}
				}
			}
		}
		
	}
	
	//新しいメニュー画面の描画
	public void drawNew(Graphics g){
		
		int h				=0;
		h					=zLib.imageGetHeight(gData.resImage[50]);
		for(int i=0;i<240/h;i++)
			zLib.drawImage(g,gData.resImage[50],0,h*i,17,1);
		
		if(work[62]==2&&(appFrames>>3&1)!=0)
			zLib.drawImage(g,gData.resImage[57],120,215,68,1);
		
		
		zLib.setRGB(g,0xffd83d);
		zLib.fillRect(g,  0,30,240,160,17,1);
		
		for(int i=work[56]-1;i>=0;i--)
			food[i].drawEx(g,-30);
		
		
		if(work[58]>0){
			int yy=0;
			int id		=0;
			
			if(work[62]==0){
				id		=12+(stepCount>>1&1);
			}
			
			if(work[62]==1){
				id			=12+(stepCount>>1&1);
				if(2<=work[63])id	=0+(stepCount>>2&1);
				
				if(work[63]==0)yy=0;
				if(work[63]==1)yy=-2;
				if(work[63]==2)yy=-4;
				if(work[63]==3)yy=-5;
				if(work[63]==4)yy=-3;
				if(work[63]==5)yy=-1;
			}
			if(work[62]==2){
				id			=0+(stepCount>>2&1);
			}
			
			zLib.drawClip(g,gData.resImage[55],18*(id%8),22*(id/8),18,22,
							120,work[58]+yy,66,1);
		}
		
		int fh					=9;
		if(work[59]>0)
				zLib.drawClip(g,gData.resImage[37],0,fh*(work[44]+0),menuFontW[work[44]],fh,
							120,work[59],66,1);
		
		
		zLib.drawImage(g,gData.resImage[45],0,0,17,1);
		
		drawArrow(g,39,6,65,2);
		
	}
	
	//すべて達成画面の処理
	public void procAll(){
		
		paintMode				=12543;
		
		if(stepCount==0){
			zLib.entSoftKey(0,0);
			zLib.reqSound(12546);
			
			work[64]			=0;//表示座標	チップ位置		上中下
			work[65]			=-200;//下パーツ表示座標
			work[66]			=-400;//上パーツ表示座標
			work[67]			=-50;//パン表示座標
			work[68]			=-250;//パン表示座標
			work[69]			=-500;//表示座標	ハンバーガー
			work[70]			=180;//表示座標	上パン
			work[71]			=140;//下パーツ表示座標
			work[72]			=100;//上パーツ表示座標
			work[73]			=140;//パン表示座標
			work[74]			=100;//パン表示座標
			work[75]			=60;//表示座標	ハンバーガー
			work[76]			=0;//ハンバーガー表示モード
			// Each life left is worth 10000 points.
			BurgerTimePlayer.score		+=BurgerTimePlayer.player*10000;
		}
		
		if(work[76]==0){
			
		for(int i=0;i<6;i++){
			work[64+i]+=7;//表示座標	チップ位置		上中下
			if(work[70+i]<work[64+i])work[64+i]=work[70+i];
		}
		// All six counters move 7 pixels per frame and stop at their targets. The burger starts
		// lowest (-500 to 60, 80 frames), so it arrives last and marks the end of the slide.
		if(work[69]==work[75]){//表示座標	ハンバーガー
			work[76]=1;work[77]=0;}
			
		} else 
		if(work[76]==1){
			
			work[77]++;
			if(6<work[77])work[76]=2;
			
		} else
		if(work[76]==2){
			if(gKey.chkKeyTrg(8323072)){
				
				if(gData.record[13]<=BurgerTimePlayer.score){//スコア
					work[25]=1;//ハイスコア更新フラグ
					entryGameMode(13);
				}else{
					entryGameMode(11);
				}
				
			}
		}			
		
	}
	
	//すべて達成画面の描画
	public void drawAll(Graphics g){
		
		int h				=0;
		h					=zLib.imageGetHeight(gData.resImage[50]);
		for(int i=0;i<240/h;i++)
			zLib.drawImage(g,gData.resImage[50],0,h*i,17,1);
		
		if(work[76]==2&&(appFrames>>3&1)!=0)
			zLib.drawImage(g,gData.resImage[57],120,215,68,1);
		else if(0<BurgerTimePlayer.player){
			zLib.drawImage(g,gData.resImage[43],120,240,66,1);
			zLib.drawClip(g,gData.resImage[23],
							10*BurgerTimePlayer.player,0,10,10,46,225,68,1);
			zLib.drawClip(g,gData.resImage[23],
							10*BurgerTimePlayer.player,0,10,10,134,225,68,1);
		}
		
		
		
		zLib.setRGB(g,0xffd83d);
		zLib.fillRect(g,  0,30,240,160,17,1);
		
		for(int j=0;j<3;j++){
			for(int i=0;i<2;i++){
				if(work[67+i]>0)
					zLib.drawImage(g,gData.resImage[18],60+60*j,work[67+i],66,1);
			}
	
			for(int i=0;i<3;i++){
				if(work[64+i]>0)
					zLib.drawImage(g,gData.resImage[10],60+60*j,work[64+i],66,1);
			}
		}
		
		if(work[69]>0){
			int yy=0;
			int id		=0;
			
			if(work[76]==0){
				id		=12+(stepCount>>1&1);
			}
			
			if(work[76]==1){
				id			=12+(stepCount>>1&1);
				if(2<=work[77])id	=0+(stepCount>>2&1);
				
				if(work[77]==0)yy=0;
				if(work[77]==1)yy=-2;
				if(work[77]==2)yy=-4;
				if(work[77]==3)yy=-5;
				if(work[77]==4)yy=-3;
				if(work[77]==5)yy=-1;
			}
			if(work[76]==2){
				id			=0+(stepCount>>2&1);
			}
			
			zLib.drawClip(g,gData.resImage[55],18*(id%8),22*(id/8),18,22,
							120,work[69]+yy,66,1);
		}
		
		
		
		zLib.drawImage(g,gData.resImage[44],0,0,17,1);
		
		drawArrow(g,39,6,60,2);
		
		zLib.drawImage(g,gData.resImage[15],120,120,68,1);
		
		
		
	}
	
	//誘導メッセージ画面の処理
	public void procInduction(){
		
		paintMode				=12543;

        if(stepCount == 0 ){
			zLib.entSoftKey(2,4);
		}

		if(gKey.chkKeyTrg(2097152)){
			returnGameMode();
		}

		if(gKey.chkKeyTrg(4194304)){
			String URL = IApplication.getCurrentApp().getArgs()[2];
			IApplication.getCurrentApp().launch(1, new String[]{URL});
		}

		if(gKey.chkKeyTrg(1048576)){
			String URL = IApplication.getCurrentApp().getArgs()[2];
			IApplication.getCurrentApp().launch(1, new String[]{URL});
		}

	}

	/**************************/
	/* GAME ゲーム処理     */
	/**************************/
	
	
	//ゲーム初期化処理
	public void initGame(){
		BurgerTimePlayer.score			=0;
		BurgerTimePlayer.player			=5;
		BurgerTimePlayer.pepper			=3;
	}
	
	//ゲームステージ背景初期化処理
	public void initBackScreen(int num){
		Graphics offGraphics		=gData.imgBack.getGraphics();
		
		BurgerTimePlayer.loadStage(num);
		work[4]						=num;
		work[5]						=stageChip[num];
		
		zLib.drawImage(offGraphics,gData.resImage[0+work[4]],0,20,
																		17,0);
		// The stage background is drawn once into imgBack, so drawMain copies it instead of
		// redrawing tiles. Tile t comes from a 4-column sheet of 32x20 cells at (32*(t%4),
		// 20*(t/4)).
		for(int y=0;y<10;y++){
			for(int x=0;x<9;x++){
				if(BurgerTimePlayer.getStage(x,y)!=12)
					zLib.drawClip(offGraphics,gData.resImage[12+work[5]],
							32*(BurgerTimePlayer.getStage(x,y)%4),20*(BurgerTimePlayer.getStage(x,y)/4),
							32,20,
							32*x-24,20*y+34,17,0);
			}
			
			// Cells of value 12 get no tile. An image is drawn for them after the row's tiles so
			// it lies on top.
			for(int x=0;x<9;x++){
				if(BurgerTimePlayer.getStage(x,y)==12)
				zLib.drawImage(offGraphics,gData.resImage[28],
							32*x-24+16,20*y+34+16+4,
							66,0);
			}
		}

		zLib.setRGB(offGraphics,0xe10000);
		zLib.fillRect(offGraphics,  1,  0,  4,239,17,0);
		zLib.fillRect(offGraphics,239,  0,  4,239,33,0);
		zLib.fillRect(offGraphics,  1,239,238,  4,18,0);
		
		
		zLib.setRGB(offGraphics,0xF36F6F);
		zLib.drawRect(offGraphics,0,0,239,239,17,0);
		zLib.drawRect(offGraphics,5,19,229,215,17,0);
		
		
		zLib.drawImage(offGraphics,gData.resImage[35],0,0,17,0);
		
		zLib.drawClip(offGraphics,gData.resImage[31],0,14,34,14,
							3+ 0,3,17,0);
		zLib.drawClip(offGraphics,gData.resImage[31],0,0,34,14,
							3+86,3,17,0);
		zLib.drawClip(offGraphics,gData.resImage[27],0,0,13,14,212,3,17,0);
		
	}
	
	//オブジェクト全初期化処理
	public void initStageAndObject(){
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
		int    Stage = work[3];
		int    py = 0;
		int    iy = 0;
		int    id = 0;
		for(int y=0;y<10;y++){
			// Column 0 of the food layer marks the player row with 1. Column 8 marks the item row
			// with 5, 9 or 13, which gives item kinds 1 to 3. The last match scanning down wins.
			if(BurgerTimePlayer.stg.food[y][0]==1)py=y;
			if(BurgerTimePlayer.stg.food[y][8]==5)  {iy=y;id=1;}
			if(BurgerTimePlayer.stg.food[y][8]==9)  {iy=y;id=2;}
			if(BurgerTimePlayer.stg.food[y][8]==13) {iy=y;id=3;}
		}
		player.init(4,py);
		if(mode==0){
			item.init(4,iy,id);
			
			int    count = 0;
			BurgerTimePlayer.stg.setCnt = 0;
			// Spawn points repeat once the enemy count exceeds pointMax, and types repeat through
			// the stage's list. The last argument rises 20, 40, 60 and so on by enemy.
			for(int i=0;i<enemyList[Stage][0];i++){
				enemy[count++].init(
					BurgerTimePlayer.stg.enemyPoint[i%BurgerTimePlayer.stg.pointMax]%9,
					BurgerTimePlayer.stg.enemyPoint[i%BurgerTimePlayer.stg.pointMax]/9,
					enemyList[Stage][1+BurgerTimePlayer.stg.setCnt%enemyList[Stage][0]],20+i*20
					);
					BurgerTimePlayer.stg.setCnt++;
			}
			// Unused slots are cleared so no enemy from an earlier stage stays active.
			for(int i=count;i<10;i++){
				enemy[i].defaultInit();
			}
			count		= 0;
			for(int y=0;y<10;y++){
				for(int x=0;x<9;x++){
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
					if(BurgerTimePlayer.getStage(x,y)==12){
					
					dish[count++].init(x,y);
					
					}
				}
			}
			for(int i=count;i<3;i++){
				dish[i].defaultInit();
			}
		} else {
			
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
		
		if(id==0)return;
		
		int w			=0;
		int h			=11;
		if(id==1)w		=6;
		if(id==2)w		=10;
		if(id==3)w		=16;
		
		zLib.setRGB(g,rgb);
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
		
		for(int i=0;i<cnt;i++){
			int id		=0;
			// The digits are drawn right to left from x, and positions above the number's size
			// show 0. Example: 345 with cnt 6 shows 000345. Digits past cnt are dropped, so
			// 1234567 shows 234567.
			if(num<c)id=0;
			else id		=num/c%10;
			zLib.drawClip(g,gData.resImage[24],w*id,h*0,w,h,x,y,33,offset);
			c		*=10;
			x		-=w;
		}
		
	}
	
	//画像フォントの描画 アライメント対応
	public void drawImgString(Graphics g,String str,int x,int y,int anc,int offset){
		
		
		int w		=0;
		int h		=11;
		
		byte[] b	=str.getBytes();
		
		for(int i=0;i<str.length();i++){
			// The width counts only characters 32 to 95, which is the range the glyph sheet holds,
			// so the anchor is worked out from the width actually drawn.
			if(32<=b[i]&&b[i]<96)w+=IMG_FONT_WIDTHS[b[i]-32];
		}
		
		
		
		x			=zLibrary.getAnchorX(x,w,anc);
		y			=zLibrary.getAnchorY(y,h,anc);
		
		
		
		
		w			=15;
		
		for(int i=0;i<str.length();i++){
			// The glyph sheet has 16 cells of 15x11 per row, indexed from character 32, while the
			// pen moves by each character's own width.
			if(32<=b[i]&&b[i]<96)zLib.drawClip(g,
							gData.resImage[22],
							w*((b[i]-32)   %16),
							h*((b[i]-32)/  16),
							w,h,x,y,17,offset);
			x		+=IMG_FONT_WIDTHS[b[i]-32];
		}
		
		
	}
	
	//画像枠描画
	public void drawFrame(Graphics g,int x,int y,int w,int h){
	
		int ih		=3;
		int xx,yy,size;
					xx=x;yy=y;size=w-ih;
		zLib.drawClip  (g,gData.resImage[51],0,0,size,ih,xx,yy,17,1);
					xx=x   +size;yy=y;size=h-ih;
		zLib.drawRegion(g,gData.resImage[51],0,0,size,ih,5,xx,yy,17,1);
					xx=x+ih;yy=y+size;size=w-ih;
		zLib.drawRegion(g,gData.resImage[51],0,0,size,ih,3,xx,yy,17,1);
					xx=x   ;yy=y+ih;size=h-ih;
		zLib.drawRegion(g,gData.resImage[51],0,0,size,ih,6,xx,yy,17,1);
		
	}
	
	//右へ流れる矢印描画
	public void drawArrow(Graphics g,int arew,int y,int w,int n){
	
		int ww			=zLib.imageGetWidth (gData.resImage[arew]);
		int hh			=zLib.imageGetHeight(gData.resImage[arew]);
		
		for(int i=0;i<n;i++){
			int count		=0;
			// The n copies are spread evenly over a w-pixel cycle that moves one pixel per frame.
			// Example: w=87 and n=3 give offsets 0, 29 and 58.
			count			=(appFrames+i*(w/n))%w;
			zLib.drawImage(g,gData.resImage[arew],count-ww,y,17,1);
			zLib.drawRegion(g,gData.resImage[arew],0,0,ww,hh,2,
								240-(count-ww),y,33,1);
		}
		
	}
	
	//左へ流れる矢印描画
	public void drawArrow2(Graphics g,int arew,int y,int w,int n){
	
		int ww			=zLib.imageGetWidth (gData.resImage[arew]);
		int hh			=zLib.imageGetHeight(gData.resImage[arew]);
		
		for(int i=0;i<n;i++){
			int count		=0;
			count			=(appFrames+i*(w/n))%w;
			zLib.drawImage(g,gData.resImage[arew],240-(w-(count-ww)),y,17,1);
			zLib.drawRegion(g,gData.resImage[arew],0,0,ww,hh,2,
								w-(count-ww),y,33,1);
		}
		
	}
	

}
