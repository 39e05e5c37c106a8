/*
 * Re-uploads cached records in batches of 20. Each batch is joined with "&&" and posted with
 * Utils.doPost. Batches that post successfully are removed from the given list, which is changed
 * in place, and every entry left is passed back to HSDataCache.cacheData.
 */
package com.jalvatia.hailstone;

import com.jalvatia.hailstone.HSUtils.Utils;

import java.util.ArrayList;
import java.util.List;

/*
 * Cache data uploading thread class
 * 
 */

final class CacheUploadThread extends Thread {

	// upload 20 cache data records at once
	private final List dataList;
	private final String uploadUrl;

    CacheUploadThread(List dataList, String uploadUrl) {
		this.dataList = dataList;
		this.uploadUrl = uploadUrl;
	}

	@Override
	public final void run() {
		try {
			int count = dataList.size();
			List indexList = new ArrayList();
			String data = "";

			int indexOfGroup = 0;
			for (int i = 0; i < count; ++i) {
				String uploadparam = (String) dataList.get(i);
				data = data + uploadparam;

				// A batch closes on every 20th record or on the last one, so 45 records post as
				// groups 0-19, 20-39 and 40-44.
				if (((i + 1) % 20 == 0) || (i + 1 == count)) {
					if (Utils.doPost(uploadUrl, data))
						indexList.add(indexOfGroup);
					data = "";
					++indexOfGroup;
				} else {
					data = data + "&&";
				}
			}

			// Groups are removed from the highest index down, so removing one never shifts the
			// positions of earlier groups. The j < count check skips the unfilled tail of the last
			// group: for group 2 of 45 records, j runs from 59 down to 40 but only 44 to 40 are
			// removed.
			for (int i = indexList.size() - 1; i >= 0; --i) {
				int index = (Integer) indexList.get(i);
				HSInstance.LogD("HSDataCache", "Current remove index : " + index);

				int start = index * 20;
				for (int j = (index + 1) * 20 - 1; j >= start; j--) {
					HSInstance.LogD("HSDataCache", "The real remove index : " + j);
					if (j < count) {
						dataList.remove(j);
						HSInstance.LogD("HSDataCache", "Index of data removed is : " + j);
					}
				}
			}
			count = dataList.size();
			HSInstance.LogD("HSDataCache", "left count : " + count);
			for (int i = 0; i < count; ++i) {
				String remainder = (String) dataList.get(i);
				HSDataCache.cacheData(remainder);
			}
		} catch (Exception e) {
			HSInstance.LogE("HSDataCache",
					"Error when uploading cache data to server");
			e.printStackTrace();
		}

	}
}
