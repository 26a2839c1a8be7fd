/*
 * Boots the framework: the constructor builds the GmodeSystem canvas before the subclass registers
 * models through entry, and the first startApp shows the canvas and starts its loop thread.
 */
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.IApplication;

/*
Gmode SDKﾌﾚｰﾑﾜｰｸのｼｽﾃﾑ初期化クラス
*/
abstract public class GmodeBoot extends IApplication{
	private GmodeSystem gSys;
	private Thread thread;
	public static boolean isStartApp;
	public GmodeBoot(){
		super();
		isStartApp=false;
		gSys=new GmodeSystem(this);
		entryApplicationElement();
	}
	abstract public void entryApplicationElement();
	public void entry(GmodeModel Main,int startIdentifire){
		gSys.entryAppModel(Main,startIdentifire);
	}
	final public void startApp(){
		// Later calls, such as from resume, only clear keys and mark a resume.
		if(!isStartApp){ //新規立ち上げ
			isStartApp=true;
			Display.setCurrent(gSys);
			thread=new Thread(gSys);
			thread.setPriority(Thread.MAX_PRIORITY);
			thread.start();
		}else{//レジューム動作
			gSys.restartSystem();
		}
	}
	final public void start(){
		this.startApp();
	}
	final public void resume(){
		super.resume();
		this.startApp();
	}
	public void suspend(){}
	public void restart(){}
}
