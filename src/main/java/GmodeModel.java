/*
 * Base for each mode the GmodeSystem loop runs: initProgram once, mainProgram every frame,
 * paintAll on flushBuffer.
 */
import com.nttdocomo.ui.Graphics;

	abstract public class GmodeModel implements constfileSystem{
	public GmodeSystem gSystem;
	/**
	 * Gets the previously active slot ID, -1 until a switch.
	 */
	public  int    calledID;
	public   abstract void paintAll(Graphics g);		//描画
	public   abstract void applicationError(Exception e);
	public   abstract void mainProgram();//メインloop
	public   abstract void initProgram();   //初期化
	public   void destroy(){}
	//-------------------------------------------------
	//	このへんｵｰﾊﾞｰﾗｲﾄﾞしちゃいけない臭い
	//-------------------------------------------------
	final public void entrySystem(GmodeSystem g,int calledID){
		gSystem=g;
		this.calledID=calledID;
	}
}
