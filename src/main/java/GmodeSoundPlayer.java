import com.nttdocomo.ui.AudioPresenter;
import com.nttdocomo.ui.MediaListener;
import com.nttdocomo.ui.MediaPresenter;

public class GmodeSoundPlayer implements MediaListener{
	private static final int 		MAX_TRACK_NUM = 2;

	private static final int		STATUS_STOPPED = 0;
	private static final int		STATUS_PLAYING = STATUS_STOPPED + 1;
	
	//Sound data.
	private static GmodeSoundData[] setSound;			// Sound data to be set.
	private static GmodeSoundData[] useSound;			// Sound data being set.
	private static AudioPresenter[] soundPlayer;        // Audio players.
	private static int[]			playerStatus;		// Playing status
	
	private static final int			MAX_VOLUME = 100;
	// Volume of each track
	// (When 100, set it to the specified master volume.)
	private static int[]			trackVolume;		// Settings of sound.
	// Master volume
	private static int				masterVolume = MAX_VOLUME;
	private static GmodeSoundPlayer instance;
	/**
	 * Keeps this instance so the static retry path can re-register it as listener. Each
	 * construction replaces all static arrays and players.
	 */
	public GmodeSoundPlayer(){
		instance = this;
		
		// Instantiate sound data.
		setSound = new GmodeSoundData[MAX_TRACK_NUM];
		useSound = new GmodeSoundData[MAX_TRACK_NUM];
		
		soundPlayer  = new AudioPresenter[MAX_TRACK_NUM];
		playerStatus = new int[MAX_TRACK_NUM];
		trackVolume  = new int[MAX_TRACK_NUM];	

		for(int trkNo = 0;trkNo < MAX_TRACK_NUM;trkNo++){
			//Initalize state of sound.
			playerStatus[trkNo]=STATUS_STOPPED;
			soundPlayer[trkNo] = AudioPresenter.getAudioPresenter(trkNo);
			setTrackVolume(trkNo,80);
			soundPlayer[trkNo].setMediaListener(this);
		}
	}
	public static void resume(){
	}
	public static void suspend(){
	}
	/**
	 * Only stages the sound; it reaches the player at the next playTrackSound call.
	 */
	public static void setTrackSound(int trackNo,GmodeSoundData sound){
		setSound[trackNo]=sound;
	}
public static void setTrackSync(int masterTrack, int slaveTrack){
}
/**
 * Tries twice. On a failure the track's presenter is fetched again, its volume is reset to 80 and
 * the listener is re-registered; a second failure leaves the sound unplayed.
 */
public static final void playTrackSound(int trackNo,int rep){
	for(int retry=2;retry>0;retry--){
		try{
			stopTrackSound(trackNo);
			
			// Set up a sound to be set.
			useSound[trackNo] = setSound[trackNo];
			soundPlayer[trackNo].setSound(useSound[trackNo].data);
			soundPlayer[trackNo].play();
			
			
			break;
		}catch(Exception e){

			//失敗したらプレイヤーを取り直して再試行
			playerStatus[trackNo] = STATUS_STOPPED;
			//Initalize state of sound.
			soundPlayer[trackNo] = AudioPresenter.getAudioPresenter(trackNo);
			setTrackVolume(trackNo,80);
			soundPlayer[trackNo].setMediaListener(instance);
		}
	}
}
/**
 * Skipped while no sound has been set on the player.
 */
public static final void stopTrackSound(int trackNo){
	if(soundPlayer[trackNo].getMediaResource() != null){
		soundPlayer[trackNo].stop();
	}
}
public static final void stopTrackSound(){
	for(int trkNo=0;trkNo < MAX_TRACK_NUM;trkNo++){
		stopTrackSound(trkNo);
	}
}
	/**
	 * Reflects the last media event for the track, not the play call itself.
	 */
	public static final boolean isPlayingSound(int trkNo){
		if(playerStatus[trkNo] == STATUS_PLAYING)return true;
		return false;
	}
	/**
	 * Values are clamped to 0..100. The stored value stays unscaled, while the player gets vol *
	 * master / 100; for example, 80 at master 50 gives 40.
	 */
	public static final void setTrackVolume(int trackNo,int vol){		// 0～100
		// Set sound.
		// The percentage should be 0-100.
		if(vol < 0){
			vol = 0;
		}
		if(vol > MAX_VOLUME){
			vol = MAX_VOLUME;
		}
		// Calculate the sound value corresponding to the master volume.
		// vol : Set volume of the track.
		// masterVolume : Master volume.
		int attrVolume = vol * (masterVolume * 100 / 100) / (100);
		soundPlayer[trackNo].setAttribute(4, attrVolume);	// 4:音量属性
		trackVolume[trackNo] = vol;
	}
	/**
	 * Reapplies every stored track volume so the new master takes effect at once.
	 */
	public static void setMasterVolume(int vol){			// 0～100
		// Change master volume.
		// Set 0-100.
		if(vol < 0){
			vol = 0;
		}
		if(vol > MAX_VOLUME){
			vol = MAX_VOLUME;
		}
		masterVolume = vol;
		for(int trkNo = 0;trkNo < MAX_TRACK_NUM;trkNo++){
			// Set sound once again.
			setTrackVolume(trkNo, trackVolume[trkNo]);
		}
	}
	public static int getTrackVolume(int trkNo){
		// Returns the volume of the specified track.
		return trackVolume[trkNo];
	}
	public static int getMasterVolume(){
		// Get master volume.
		return masterVolume;
	}
/**
 * Events from presenters that belong to no track are ignored. On completion track 1 stops, while
 * other tracks start again and so loop.
 */
public synchronized void mediaAction(	MediaPresenter	src,		// イベント発生元
                                      	int				type,		// イベント種別
                                      	int				param){
	for(int trkNo = 0;trkNo < MAX_TRACK_NUM;trkNo++)
	{
		if(src != soundPlayer[trkNo]){
			continue;
		}
		switch(type){
			case 1:	// 再生開始
		    	playerStatus[trkNo]=STATUS_PLAYING;
		    	break;
			case 2:	// 停止
				playerStatus[trkNo]=STATUS_STOPPED;
				break;
			case 3:	// 再生完了（トラック1以外はループ再生）
				if(trkNo == 1){
					playerStatus[trkNo] = STATUS_STOPPED;
	                break;
				}else{
					soundPlayer[trkNo].play();
					playerStatus[trkNo] = STATUS_PLAYING;
					
					break;
				}
			default:
		}
	}
}
}
