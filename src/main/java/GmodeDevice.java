/*
 * Switches the vibrator and backlight through PhoneSystem attributes, guarded by static enable
 * flags. Each set method reads the matching status first and writes only when the device reports a
 * state and the flag allows it.
 */
import com.nttdocomo.ui.PhoneSystem;

public class GmodeDevice{
	private static boolean enableVibrate=true;
	private static boolean enableBacklight=true;

	public static final int DEVICE_ACTIVE=1;
	public static final int DEVICE_UNACTIVE=2;
	public static final int DEVICE_SET_DISABLE=0xFF;
	public static final int DEVICE_NOT_SUPPORTED=0xFFFFFF;

	public GmodeDevice(){
		enableBacklight=true;
		enableVibrate=true;
	}

	public static void setVibration(boolean flg){
		int state=getVibrationStatus();
		if((state != DEVICE_NOT_SUPPORTED)&&
		   (state !=DEVICE_SET_DISABLE)){
			// 属性1:バイブレータ
			if(flg) PhoneSystem.setAttribute(1,1);
			else    PhoneSystem.setAttribute(1,0);
		}
	}

	public static int getVibrationStatus(){
		int rslt=PhoneSystem.getAttribute(1);
		// A running vibrator reads as active even after being disabled; the flag is only consulted
		// when it is off.
		if(rslt==1)return DEVICE_ACTIVE;
		else{
			if(!enableVibrate)return DEVICE_SET_DISABLE;
			if(rslt==0)return DEVICE_UNACTIVE;
			return DEVICE_NOT_SUPPORTED;
		}
	}

	public static void setBackLight(boolean flg){
		int state=getBacklightStatus();

		if((state != DEVICE_NOT_SUPPORTED)&&
		   (state != DEVICE_SET_DISABLE)){
			// 属性0:バックライト
		   	if(flg) PhoneSystem.setAttribute(0,1);
			else    PhoneSystem.setAttribute(0,0);
		}
	}

	public static int getBacklightStatus(){
		int state=PhoneSystem.getAttribute(0);
		// Unlike vibration, a cleared flag wins over the hardware state.
		if(!enableBacklight)return DEVICE_SET_DISABLE;
		if(state==1)return DEVICE_ACTIVE;
		if(state==0)return DEVICE_UNACTIVE;
		return DEVICE_NOT_SUPPORTED;
	}

	public static void enableVibration(boolean flg){
		if(flg)enableVibrate=true;
		else{
			// Switches an active vibrator off before blocking further switching.
			if(getVibrationStatus()==DEVICE_ACTIVE)setVibration(false);
			enableVibrate=false;
		}
	}
	public static void enableBacklight(boolean flg){
		// Only the flag changes; a lit backlight stays lit.
		enableBacklight=flg;
	}

	public static boolean isEnableBacklight(){
		return enableBacklight;
	}
	public static boolean isEnableVibration(){
		return enableVibrate;
	}
}
