/*
 * Runs a shop menu screen with four item rows. keyAction tests the touch point against shared
 * buttons in a fixed priority and sends activity messages; run advances an animation index that
 * paintShop uses to bob one icon; paint draws backgrounds, per-row numbers and stored counts.
 * loadingData must run before drawing, since it loads the four images, lays out the rows and
 * refreshes the shared buttons, and disingData releases the same image lists.
 */
package com.welviro.canvasMain.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.erTool.erDisplay.WELVIRO;
import com.erTool.erPreTool.BitGame;
import com.welviro.canvasMain.erMain.MenuCanvas;
import com.welviro.shareTool.ButtonGame;
import com.welviro.shareTool.GDataBase;
import com.welviro.shareTool.LayerData;
import com.welviro.sunData.MenuData;
import com.ixtatec.leisure004.chppdlm.ydmm23.Loveplay004_chppdlm_Activity;

import java.util.ArrayList;

public class Menu4 extends Menu {
	
	public final String LOGKEY="Menu4";
	
	/**
	 * Image ids loaded for this screen; they are copied into the lists below, which are also what
	 * disingData hands back for release.
	 */
	private int[] imageNumsPNG={12,32,33,105},imageNumsJPG={};
	
	/**
	 * One row per item as {centre x, centre y, width, height}, filled by initStatus and read by
	 * keyGood.
	 */
	private int good[][]=new int[4][4];
	
	private ArrayList <Integer>imageAsPNG=new ArrayList<Integer>();
	private ArrayList <Integer>imageAsJPG=new ArrayList<Integer>();
	
	public void initData() {
		this.initStatus();
	}
	
	private void initStatus() {
		super.initCS();
		for(int i=0;i<good.length;i++){
			good[i][0]=346;//x
			// Rows are 98 pixels apart, so for example row 2 is centred at y 357.
			good[i][1]=161+i*98;//y
			good[i][2]=110;//w
			good[i][3]=66;//h
		}
		// Starts at -1 so the first run() step brings it to 0, the first valid index into
		// LayerData.shock1.
		giftIndex=-1;
	}
	
	
	/**
	 * Current frame into LayerData.shock1, giving the vertical offset of image 105 in paintShop.
	 */
	int giftIndex;
	/**
	 * The buttons live on the shared ButtonGame.uib, so their rectangles are set on every call
	 * before testing mPoint; the if/else chain lets at most one of the three buttons act per call,
	 * with tbsr checked first.
	 */
	public void keyAction() {
		super.keyAction();
		
		ButtonGame.uib.tbsr.setTBData(397, 757, 160,90);
		ButtonGame.uib.tbsr.keyAction(mPoint);
		if(ButtonGame.uib.tbsr.getTouchClick()){
			MenuCanvas.showMenu(2);
		}else{
			ButtonGame.uib.tbsl.setTBData(54, 752, 100,100);
			ButtonGame.uib.tbsl.keyAction(mPoint);
			if(ButtonGame.uib.tbsl.getTouchClick()){
				// The lower-left button sends message 5, one past the four row messages that
				// keyGood sends.
				Loveplay004_chppdlm_Activity.eracti.setMessage(1, 5);
			}else{
				ButtonGame.uib.tb_s.setTBData(346, 301, 168, 430);
				ButtonGame.uib.tb_s.keyAction(mPoint);
				if(ButtonGame.uib.tb_s.getTouchClick()){
					keyGood();
				}
			}
		}
	}
	
	private void keyGood(){
		for(int i=0;i<good.length;i++){
			// Each row's stored x,y is its centre, so half the size is subtracted to get the
			// top-left corner; for row 2 that is (291, 324) with size 110 by 66, tested against a
			// 1 by 1 rectangle at csX, csY.
			if(WELVIRO.EM.intersectRectWithRect(csX, csY, 1, 1, good[i][0]-good[i][2]/2,good[i][1]-good[i][3]/2, good[i][2], good[i][3])){
				// Rows map to messages 1 to 4, and the break stops at the first row hit.
				Loveplay004_chppdlm_Activity.eracti.setMessage(1, i+1);
				break;
			}
		}
	}
	
	public void run() {
		runMove();
	}
	
	private void runMove(){
		giftIndex++;
		// Wraps to 0 at the array length, so the offset cycles through every entry of
		// LayerData.shock1 in order.
		if(giftIndex>=LayerData.shock1.length){
			giftIndex=0;
		}
	}
	
	public void runThread() {}
	
	public void paint(Canvas g, Paint p) {
		paintStatus(g,p);
		paintDebug(g, p);
		paintTest(g, p);
	}
	
	public void paintStatus(Canvas g, Paint p) {
		paintStatus_0(g, p);
		paintStatus_1(g, p);
	}
	
	public void paintStatus_0(Canvas g, Paint p) {}
	
	public void paintStatus_1(Canvas g, Paint p){
		paintShop(g,p);
	}
	
	private void paintShop(Canvas g, Paint p){
		WELVIRO.EP.paintImage(g, p, BitGame.imageSrcs(1),w_fixed/2, h_fixed/2, 0);
		WELVIRO.EP.paintImage(g, p, BitGame.imageSrcs(32),w_fixed/2, 363, 0);
		WELVIRO.EP.paintImage(g, p, BitGame.imageSrcs(12),397, 757, 0);
		for(int i=0;i<4;i++){
			// Rows of numbers are spaced 93 pixels apart here, starting at y 162.
			WELVIRO.EP.paintNumberX(g, p, BitGame.imageSrcs(33), MenuData.prop[i], 347+10, 161+i*93+1, -5, 3);
		}
		for(int i=0;i<4;i++){
			WELVIRO.EP.paintNumberX(g, p, BitGame.imageSrcs(33), GDataBase.db.getProp(i), 144+i*80, 619, -2, 8);
		}
		// The vertical position moves by the current shock1 entry, so this icon shifts each frame
		// as run advances giftIndex.
		WELVIRO.EP.paintImage(g, p, BitGame.imageSrcs(105), 54, 752+LayerData.shock1[giftIndex], 0);
	}
	
	public void paintDebug(Canvas g, Paint p) {
		ButtonGame.uib.tbsr.paintDebug(g, p);
	}
	
	public void paintTest(Canvas g, Paint p) {}
	
	/**
	 * Images load before initData, and the shared buttons are refreshed last.
	 */
	public void loadingData(){
		this.loadingImage();
		this.initData();
		ButtonGame.uib.refUIB();
	}
	
	private void loadingImage() {
		// Cleared first so repeated loading does not append the ids twice.
		imageAsPNG.clear();
		imageAsJPG.clear();
		for (int intTemp : imageNumsPNG) {
			imageAsPNG.add(intTemp);
		}
		for (int intTemp : imageNumsJPG) {
			imageAsJPG.add(intTemp);
		}
		BitGame.loadImage(imageAsPNG, imageAsJPG, 5);
	}
	
	public void disingData() {
		BitGame.disImage(imageAsPNG, imageAsJPG);
	}
}
