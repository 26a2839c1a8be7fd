/**
 * Turns the raw key bits read through zLibrary into three per-frame masks: keyCnt (held now),
 * keyTrg (newly pressed) and keyRpt (auto-repeat). getKey must run once per frame, because trigger
 * and repeat are both worked out from the previous frame's keyCnt and from frame counters kept in
 * the fields.
 */
public class GameKey implements constfileSystem {
/**
 * Union of the seven remapped bits 0x010000 through 0x400000, so passing it to a chkKey method
 * tests for any of them.
 */
static final int           KEYB_ANY                = 0x7f0000;
static GmodeSystem gs;
public int keyTrg,keyCnt,keyRpt;
public int keyTrgFree,keyTrgCount;
public int keyRptStart,keyRptRepeat,keyRptCount;
	public GameKey(GmodeSystem gs){
		this.gs=gs;
		this.initDevice();
	}
	public void clearKey(zLibrary	zLib){
		zLib.initKey();
		this.initDevice();
	}
	private void initDevice(){
		this.keyTrg=   0;			// 押された瞬間のキーしか取れなくするのに必要
		this.keyCnt=   0;			// フル定義用キー
		this.keyRpt=   0;			// 連射キー定義用
		this.keyTrgFree=  1;		// 押されたら何フレｰムかトリガを効なくする
		this.keyTrgCount=0;
		this.keyRptStart=  2;		// 一番初めにヒットしてからこのフレｰム分待ってから連射っぽくする
		this.keyRptRepeat= 0;		// 連射が発動したらこのフレｰムに一回連射
		this.keyRptCount= 0;
	}
	public void getKey(zLibrary	zLib){
		zLib.getKey();
		int	keybits;
		keybits = zLibrary.keyStat;


		//キービットを上位ビットへ移し替える
		if((keybits & 2) !=0){ keybits|=0x200000; keybits &=~2;}	//上
		if((keybits & 8) !=0){ keybits|=0x400000; keybits &=~8;}	//下
		if((keybits &0x10) !=0){ keybits|=0x010000; keybits &=~0x10;}	//左
		if((keybits &0x40) !=0){ keybits|=0x040000; keybits &=~0x40;}	//右
		if((keybits &4) !=0){ keybits|=0x020000; keybits &=~ 4;}	//左上
		if((keybits &0x100) !=0){ keybits|=0x080000; keybits &=~0x100;}	//右上
		if((keybits &0x20) !=0){ keybits|=0x100000; keybits &=~0x20;}	//左下


		// keyTrgの求め方
		this.keyTrg=keybits & (keybits^this.keyCnt);
		// フル定義キー
		this.keyCnt=keybits;
		// 連射っぽいキー設定
		this.keyRpt=0;
		// With the defaults a held key repeats on its first frame, skips two frames while the
		// count drops 2, 1, 0, then repeats every frame.
		if(this.keyTrg!=0){
			this.keyRpt=this.keyTrg;
			this.keyRptCount = this.keyRptStart;
		}else if(this.keyCnt!=0){
			if(this.keyRptCount==0){
				this.keyRpt=this.keyCnt;
				this.keyRptCount = this.keyRptRepeat;
			}else{
				this.keyRptCount--;
			}
		}else{
			this.keyRptCount = 0;
		}
// ﾄﾘｶﾞｰｶｳﾝﾄ
		if(this.keyTrgCount==0){
// ﾄﾘｶﾞｰ処理
			if(this.keyTrg!=0){
				this.keyTrgCount = this.keyTrgFree;
			}
		}else{
			// keyRpt was already taken from the unsuppressed trigger; with keyTrgFree at 1, the
			// frame after a trigger reports none.
			this.keyTrg=0;
			this.keyTrgCount--;
		}
		zLib.cntSoftKey();
	}
	public boolean chkKeyTrg(int keybit){
		if((this.keyTrg & keybit)!=0)return true;
		return false;
	}
	public boolean chkKeyCnt(int keybit){
		if((this.keyCnt & keybit)!=0)return true;
		return false;
	}
	public boolean chkKeyRpt(int keybit){
		if((this.keyRpt & keybit)!=0)return true;
		return false;
	}
}
