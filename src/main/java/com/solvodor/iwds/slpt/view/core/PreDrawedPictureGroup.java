/*
 * Loads pre-drawn pictures and gathers them into groups, which a container sends to the clock
 * service. Each picture is a byte buffer holding a "colormap" tag, width, height, a run of 0xff
 * bytes and a trailing count. Each picture checks its buffer with checkColormap before setConfig
 * reads the header. The container names each group before writing it.
 */
package com.solvodor.iwds.slpt.view.core;

import android.content.Context;
import android.util.Log;

import com.solvodor.iwds.slpt.PreDrawedPictureInfo;
import com.solvodor.iwds.slpt.SlptClockClient;
import com.solvodor.iwds.slpt.view.utils.SimpleFile;
import com.solvodor.iwds.utils.IwdsAssert;

import java.util.ArrayList;

/**
 * 预绘制的图片规格：<br>
 *  以"colormap"开头，其后是宽度和高度（各4字节，小端）<br>
 *  结尾处有12个0xff，最后4字节是数据个数。
 */
public class PreDrawedPictureGroup {
	public static class PreDrawedPicture{
		private static final byte[] COLOR_MAP = "colormap".getBytes();
		private static final int WIDTH_OFFSET = COLOR_MAP.length;
		private static final int HEIGHT_OFFSET = WIDTH_OFFSET + 4;
		/**
		 * 32 bytes in total: 8 for the tag, 4 each for width and height, 12 for the 0xff run and 4
		 * for the count, which is also the smallest buffer checkColormap accepts.
		 */
		private static byte[] color_map_no_data = new byte[COLOR_MAP.length + 8 + 3 * 4 + 4];

		public int width = 0;
		public int height = 0;
		public int data_count = 0;
		/**
		 * Until setConfig runs, and after any failed load, mem points at the shared static header,
		 * so width, height and data_count stay 0.
		 */
		public byte[] mem = color_map_no_data;
		public int index = 0;
		public int memLen = 0;
		
		static {
			System.arraycopy(COLOR_MAP, 0, color_map_no_data, 0, COLOR_MAP.length);
			setInt(color_map_no_data, WIDTH_OFFSET, 0);
			setInt(color_map_no_data, HEIGHT_OFFSET, 0);
			final int l = color_map_no_data.length;
			for (int i = 0; i < 12; i++) {
				// Index l - 16 + i places the run just before the last 4 bytes; in the 32-byte
				// header it covers bytes 16 to 27, right after height.
				color_map_no_data[l - 12 + i -4] = (byte)0xff;
			}
			setInt(color_map_no_data, color_map_no_data.length - 4, 0);
		}
		
		public PreDrawedPicture() {
			
		}
		
		/**
		 * Only the minimum length, the leading tag and the 0xff run are checked; width, height and
		 * count are read as they stand.
		 */
		private boolean checkColormap(byte[] src) {
			if (src.length < color_map_no_data.length)
				return false;
			for (int i = 0; i < COLOR_MAP.length; i++) {
				if (src[i] != COLOR_MAP[i]) {
					return false;
				}
			}
			final int l = src.length;
			for (int i = 0; i < 12; i++) {
				if (src[l - 12 + i - 4] != (byte)0xff) {
					return false;
				}
			}
			return true;
		}
		
		private static void setInt(byte[] d, int offset, int v) {
			d[offset + 0] = (byte) ((v >> 0) & 0xff);
			d[offset + 1] = (byte) ((v >> 8) & 0xff);
			d[offset + 2] = (byte) ((v >> 16) & 0xff);
			d[offset + 3] = (byte) ((v >> 24) & 0xff);
		}
		/**
		 * Little-endian: bytes 0x10, 0x01, 0x00, 0x00 give 0x0110, which is 272.
		 */
		private static int getInt(byte[] d, int offset) {
			return ((d[offset+0]&0xff) << 0) | 
					((d[offset+1]&0xff) << 8) | 
					((d[offset+2]&0xff) << 16) | 
					((d[offset+3]&0xff) << 24);
		}

		public PreDrawedPicture(byte[] data) {
			if (!checkColormap(data)) {
				Log.e("PreDrawedPictureGroup", "error: failed to check color map");
				return;
			}
			setConfig(data);
		}

		public PreDrawedPicture(Context cxt, String file) {
			final byte[] data = SimpleFile.readFileFromAssets(cxt, file);
			if (data == null) {
				Log.e("PreDrawedPictureGroup", "error: failed to open file :" + file);
				return;
			}
			if (!checkColormap(data)) {
				Log.e("PreDrawedPictureGroup", "error: failed to check file: " +file);
				return;
			}
			setConfig(data);
		}

		private void setConfig(byte[] data) {
			mem = data;
			width = getInt(mem, WIDTH_OFFSET);
			height = getInt(mem, HEIGHT_OFFSET);
			data_count = getInt(mem, mem.length - 4);
		}
	}

	private ArrayList<PreDrawedPicture> list = new ArrayList<PreDrawedPicture>();
	private int index = 0;
	public String name = null;
	public static final PreDrawedPictureGroup emptyGroup;
	static {
		emptyGroup = new PreDrawedPictureGroup();
	}

	public void add(PreDrawedPicture pic) {
		list.add(pic);
		// The group counter gives each picture its position in this group, 0, 1, 2 and so on, in
		// add order.
		pic.index = index ++;
	}
	
	public PreDrawedPicture get(int i) {
		return list.get(i);
	}

	public int size() {
		return list.size();
	}

	public static class PreDrawedPictureContainer {
		private ArrayList<PreDrawedPictureGroup> list = new ArrayList<PreDrawedPictureGroup>();

		private static final int MAX_SEND_TRIES = 3;

		private boolean writeGroupToSlptService(SlptClockClient cli,
				PreDrawedPictureGroup pg) {
			PreDrawedPictureInfo preDrawedPictureInfo = new PreDrawedPictureInfo();
			preDrawedPictureInfo.setSendGroup(pg);
			// Repeats the whole write until isSendOk is true, at most MAX_SEND_TRIES times.
			int tries = 0;
			do {
				cli.writePreDrawedPicture(preDrawedPictureInfo);
			} while (!preDrawedPictureInfo.isSendOk() && ++tries < MAX_SEND_TRIES);
			return preDrawedPictureInfo.isSendOk();
		}
	
		public void add(PreDrawedPictureGroup pg) {
			list.add(pg);
		}
	
		public boolean writeToSlptService(SlptClockClient cli) {
			boolean sent = true;
			for (int i = 0; i < list.size(); i++) {
				PreDrawedPictureGroup pg = list.get(i);
				// Names follow list position (pre_drawed_0, pre_drawed_1 and so on) and overwrite
				// any earlier name, which also satisfies getName's null check.
				pg.setName("pre_drawed_" + i);
				// &= keeps sending the remaining groups after a failure; the result is true only
				// if every group reported isSendOk.
				sent &= writeGroupToSlptService(cli, pg);
			}
			return sent;
		}
	}
	
	public PreDrawedPictureGroup() {
		name = "pre_drawed_empty";
	}
	
	public PreDrawedPictureGroup(byte[][] datas) {
		for (int i = 0; i < datas.length; i++) {
			add(new PreDrawedPicture(datas[i]));
		}
	}
	public PreDrawedPictureGroup(Context cxt, String[] files) {
		for (int i = 0; i < files.length; i++) {
			add(new PreDrawedPicture(cxt, files[i]));
		}
	}
	
	public String getName() {
		// Only the no-argument constructor sets a name; groups built from data or files stay null
		// until setName is called, for example by writeToSlptService.
		IwdsAssert.dieIf("PreDrawedPictureGroup", this.name == null, "must register PreDrawedPictureGroup to slptclock");
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
