/*
 * Runs the app as a canvas plus one thread: run loops forever, binding the model in slot
 * currentID, calling its initProgram and then its mainProgram once per frame until
 * quitCurrentApplication or an exception changes currentMainStatus. Key events enter through
 * processEvent into a ring buffer and a bit state that models read with getKey and getKeyState.
 * Switching stores the next slot and can mark the previous slot for deletion, which run carries
 * out before starting the next model. Most state is static and so shared by every instance.
 */
import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Dialog;
import com.nttdocomo.ui.Font;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.IApplication;

public class GmodeSystem
	extends Canvas
	implements Runnable,constfileSystem
{
	private static final int       STATUS_INIT = 0;
	//-----------------------------------------
	// 現在のシステムの状態
	//-----------------------------------------
	private static final int       STATUS_MAIN = STATUS_INIT + 1;
	private static int             systemState;

	//-----------------------------------------
	// 現在のアプリケーションの状態
	//-----------------------------------------
	private static final int       CONTINUE_PROGRAM = 1;
	private static final int       TERMINATE_PROGRAM = 2;

	/**
	 * Shares -1 with STARTUP_CLASS: requesting END_OF_SYSTEM makes runCurrentMain return
	 * STARTUP_CLASS, and run then terminates the application.
	 */
	public static final int        END_OF_SYSTEM = -1;
	private static final int       EXCEPTION_PROGRAM = -2;
	private static final int       STARTUP_CLASS = -1;
	private static volatile int    currentMainStatus;
	private static volatile int    currentID,pastID;

	/**
	 * nextClass holds a model passed to the three-argument quit until run installs it in its slot.
	 */
	private static GmodeModel       currentClass,appModel[],nextClass;
	private static final int        MAX_ADD_CLASS = 2; //最大アクセス数
	private static boolean          enableDelClass;
	private static Exception        excpt;
	public static int              screenWidth,screenHeight;
	private static int				gcCounter;
	public static int 				offsetWidth,offsetHeight;

	private static IApplication application;
	private static boolean isResume;
	private static int numOfSoftKey;

	// for key check routine
	private volatile int[]       keyBuffer;// キーバッファリング
	/**
	 * Read index; keyBufferBottom is the write index, and equal indexes mean the buffer is empty.
	 */
	private volatile int         keyBufferTop;
	private volatile int         keyBufferBottom;
	private volatile int         keyBitStatus;    // 現在のキー押下状態を表す

	private static volatile Command cmdL;	//現在登録されている左ソフトキー割り当て
	private static volatile Command cmdR;	//現在登録されている右ソフトキー割り当て

	private static Graphics gm;

	public GmodeSystem(IApplication app)
	{
		super();
		application=app;

		systemState = STATUS_INIT;
		numOfSoftKey = 2; //ソフトキーは2つ

		keyBuffer = new int[KEY_RINGBUFFER];

		gm = this.getGraphics();
		screenWidth = this.getWidth();
		screenHeight = this.getHeight();
		offsetWidth = 0;
		offsetHeight = 0;

		// Centres a 240-pixel area: a 480-pixel-wide screen gives offsetWidth 120, and 240 or
		// narrower gives 0.
		if((screenWidth-240) > 0){
			offsetWidth = (screenWidth-240) / 2;
		}
		if((screenHeight-240) > 0){
			offsetHeight = (screenHeight-240) / 2;
		}
		//-----------------------------------------
		//	アプリケーションのスロットを確保する
		//-----------------------------------------
		appModel=new GmodeModel[MAX_ADD_CLASS];

		currentID = -1;
		pastID = -1;
	}

	public void paint(Graphics g)
	{
	}

// 描画はﾒｲﾝの中で大体行う方向ってことで・・・
	public final void flushBuffer()
	{
		// An exception from paintAll is kept for run and ends the frame loop after the current
		// mainProgram; unlock still runs because the catch swallows it.
		gm.lock();

		try
		{
			// 強制的にミューテックスがかかっているので
			// 描画時には出来るだけ例外処理も行う事
			currentClass.paintAll(gm);
		}
		catch(Exception e)
		{
			excpt = e;
			currentMainStatus = EXCEPTION_PROGRAM;
		}
		gm.unlock(true);
	}

	//-----------------------------------------
	//ベースのフレームワークでソフトキー割り当て
	//が必要になった場合に呼ぶ内部関数
	//-----------------------------------------
	public final synchronized void setSoftkey(Command cl,Command cr)
	{
		//切れる端末対策
		if(numOfSoftKey==1)
		{
			cl=cr;
			cmdR=null;
		}
		//左右逆に設定された場合に対処
		if(cl==null && cr!=null)
		{
			// Example: setSoftkey(null, c) labels the left key with c's text and blanks the right
			// one.
			cl=cr;
			cr=null;
		}

		if(cl!=null){
			setSoftLabel(SOFT_KEY_1,cl.txt);
		}else{
			setSoftLabel(SOFT_KEY_1,"");
		}

		cmdL=cl;

		if(cr!=null){
			setSoftLabel(SOFT_KEY_2,cr.txt);
		}else{
			setSoftLabel(SOFT_KEY_2,"");
		}
		cmdR=cr;

	}
	public final void setSoftkeyL(Command cl)
	{
		setSoftkey(cl,cmdR);
	}
	
	public final void setSoftkeyR(Command cr)
	{
		setSoftkey(cmdL,cr);	
	}

	// キーバッファ取得ルーチン
	// 未処理のキーが無い場合には-1を戻す
	public final int getKey()
	{
		int b;

		if(keyBufferTop == keyBufferBottom){
			return -1;
		}else{
			// Returns the oldest queued key code and advances the read index, wrapped with
			// KEY_RINGBUFFER_AND.
			b = keyBuffer[keyBufferTop];
			keyBufferTop = (keyBufferTop+1)&KEY_RINGBUFFER_AND;
			return b;
		}
	}

	// キーバッファクリアルーチン
	public final void clearKey()
	{
		// Drops every queued key by moving the read index onto the write index, and resets the
		// held-key bits.
		keyBufferTop = keyBufferBottom;
		keyBitStatus = 0;
	}

	// キーバッファ追加ルーチン
	private void addKeyBuffer(int param)
	{
		int top;
		int len;

		top = keyBufferTop & KEY_RINGBUFFER_AND;
		// len is the count of queued keys; once it reaches KEY_RINGBUFFER-2 new keys are dropped,
		// so the write index never catches up with the read index.
		len = (keyBufferBottom-top) & KEY_RINGBUFFER_AND;

		if(len < (KEY_RINGBUFFER-2))
		{
			keyBuffer[keyBufferBottom] = param;
			keyBufferBottom = (keyBufferBottom+1)&KEY_RINGBUFFER_AND;
		}
	}

	// キーの押下状態を取得
	// ゲーム中で十字キーを検出する際などに呼出
	public final int getKeyState()
	{
		return keyBitStatus;
	}

	// 現在実行しているアプリを登録する関数
	public final void setCurrentApplication(int id)
	{
		currentClass = appModel[id];
		currentClass.entrySystem(this,pastID);
	}

	//-------------------------------------------------------------
	//	実際にクラスを動かすためのアクセッサ
	//-------------------------------------------------------------
	public final void entryAppModel(GmodeModel a,int identifire)
	{
			// A model already in the slot is destroyed first, so only the new one remains.
			removeAppModel(identifire);
			appModel[identifire]=a;
	}

	// 存在するときのみ削除
	private final synchronized void removeAppModel(int identifire)
	{
			if(appModel[identifire]!=null){
				appModel[identifire].destroy();
				appModel[identifire] = null;
				System.gc();
			}
	}

	public final boolean isRegisteredClass(int id)
	{
		if(appModel[id] != null){
			return true;
		}
		return false;
	}

	public final void quitCurrentApplication(int nextID,boolean eDel)
	{
		// システム終了の場合
		if(nextID == END_OF_SYSTEM)
		{
			currentMainStatus = STARTUP_CLASS;
		}
		else if(nextID >= 0 && nextID < MAX_ADD_CLASS && appModel[nextID] != null)
		{
			// 同じ場所は選択出来ない
			if(nextID == currentID)return;
			// Example: running slot 0, quit(1, true) sets pastID 0 and currentID 1; after
			// mainProgram returns, run removes slot 0 and starts slot 1 with calledID 0. Asking
			// for the running slot does nothing.
			currentMainStatus = TERMINATE_PROGRAM;
			pastID = currentID;
			enableDelClass=eDel;
			currentID = nextID;
		}
		else
		{
			throw new IllegalArgumentException("[ GmodeSystem ]: next ID is Illegal. nextID = "+nextID);
		}
	}

	public final void quitCurrentApplication(GmodeModel nextMain,int nextID,boolean eDel)
	{
		// システム終了の場合はnextMainは無視する
		if(nextID == END_OF_SYSTEM)
		{
			quitCurrentApplication(-1,false);
		}
		// ターゲットは超えない事
		else if(nextMain != null && nextID >= 0 && nextID < MAX_ADD_CLASS)
		{
			// Unlike the two-argument form, the slot need not be registered or differ from the
			// current one; run installs nextMain there, destroying any older model.
			currentMainStatus = TERMINATE_PROGRAM;
			pastID = currentID;
			enableDelClass=eDel;
			currentID = nextID;
			nextClass = nextMain;
		}
		else
		{
			throw new IllegalArgumentException("GmodeSystem: next ID is Illegal or GmodeModel is null. nextID = "+nextID);
		}
	}
	public final void run()
	{
		//------------------------------------------------------
		// Main loop
		//------------------------------------------------------
		systemState = STATUS_MAIN;

		// 最初に必要な処理を行うクラスを選ぶ
		currentID = 0;
		// run starts at slot 0, so a model must be registered there before the thread starts.
		enableDelClass = false;

		// メインループスタート
		int rslt;


		// Each pass: delete the marked old slot, install a pending nextClass, bind the current
		// model, then run it until its status changes.
		do
		{
			// 前のクラスの削除要求があれば削除する
			if(enableDelClass == true)
			{
				removeAppModel(pastID);
				enableDelClass = false;
			}

			// 次の実行クラスのロード
			if(nextClass!=null){
				entryAppModel(nextClass,currentID);
				nextClass=null;
			}

			// アプリケーション情報の更新
			setCurrentApplication(currentID);

			// 現在のメインルーチンの実行
			rslt = runCurrentMain();

			// メイン終了後の処理
			if(rslt == EXCEPTION_PROGRAM)
			{
				// Soft keys are blanked before the model's error handler and the error dialog,
				// which then terminates the application.
				setSoftkey(null,null);
				//例外処理メソッドの呼び出し
				currentClass.applicationError(excpt);
				//例外終了時の自動メッセージ表示
				errorDisplay(excpt);
			}
			else if(rslt == STARTUP_CLASS)
			{
				application.terminate();
			}
			// 新クラスロード時
			else
			{
				// do nothing
			}

		}while(true);
	}

	private final int runCurrentMain()
	{
		try
		{
			long st, diff;

			// 初期化終了
			clearKey();
			// Clearing keys just before this keeps input queued under the previous model from
			// reaching the new one.
			currentClass.initProgram();
			currentMainStatus = CONTINUE_PROGRAM;
			
			while(currentMainStatus == CONTINUE_PROGRAM)
			{
				//---------------------------------------------------
				//　アプリの実態を実行する
				//---------------------------------------------------
				// 1フレーム50[ms]
				st = System.currentTimeMillis();
				currentClass.mainProgram();

				// フレーム同期処理
				do
				{
					// Busy-waits with yield until SYNC_WAIT ms have passed since mainProgram
					// started; a frame that already took longer, or a negative diff from a clock
					// going backwards, does not wait.
					diff = System.currentTimeMillis()-st;			
					Thread.yield();
				}
				while(diff >= 0 && diff < SYNC_WAIT);
			}
		}
		catch(Exception e)
		{
			excpt=e;
			currentMainStatus = EXCEPTION_PROGRAM;
		}
		return currentMainStatus;
	}

	public final static void errorDisplay(Exception e)
	{
		// エラーダイアログを表示して終了する
		Dialog d=new Dialog(2,"エラー発生");
		d.setText("エラーが発生しました「iアプリ」を終了してください");
		d.show();

		application.terminate();

	}

	// キーイベント受信
	public final synchronized void processEvent(int type,int param)
	{
		// Both event types refresh keyBitStatus from getKeypadState; only type 0 also queues the
		// key code for getKey.
		if(type == 0)
		{
			//---------------------------------------------
			// キーが押された場合適切なキーバッファリングで
			//---------------------------------------------
			keyBitStatus = getKeypadState();
			addKeyBuffer(param);

		}
		else if(type == 1)
		{
			// Get Keypad state.
			keyBitStatus = getKeypadState();
		}
	}

	public final void restartSystem()
	{
		// Keys pressed around the suspend are discarded, and isResumed reports true until
		// setIsResumed(false).
		isResume=true;
		clearKey();
	}
	public final void suspendSystem()
	{
	}
	public final void setIsResumed(boolean isResume)
	{
		this.isResume=isResume;
	}
	public final boolean isResumed()
	{
		return GmodeSystem.isResume;
	}

	public final String getMachineID()
	{
		return System.getProperty("microedition.platform");
	}

	public final int getSoftKeyNum(){
		return numOfSoftKey;
	}

	//-----------------------------------------------------------------------
	// ● Font-flgの取り出し / getFont()
	//-----------------------------------------------------------------------
	public final Font getFont(int idx){

		// Indexes 0 to 3 pick a font; any other index returns null.
		if(idx == 0){
			return Font.getDefaultFont();
		}
		if(idx == 1){
			return Font.getFont(0x70000400);
		}
		if(idx == 1){
			return Font.getFont(0x70000100);
		}
		if(idx == 2){
			return Font.getFont(0x70000200);
		}
		if(idx == 3){
			return Font.getFont(0x70000300);
		}
		return null;
	}

	//-----------------------------------------------------------------------
	//　- 関数名         ：getColor()              RGB値 => 色 変換
	//-----------------------------------------------------------------------
	public final int getColor(int col){	// color RGB
		// Unpacks 0xRRGGBB: 0xFF8000 gives r 255, g 128, b 0.
		return Graphics.getColorOfRGB((col>>16)&0xff,(col>>8)&0xff,col&0xff);
	}
	public final int getColor(int r,int g,int b){	// color RG
		return Graphics.getColorOfRGB(r,g,b);
	}
}
