/*
 * Deletes files and directory trees recursively: deleteDirectory empties a directory through
 * clearDirectory and then removes it, while clearDirectory calls deleteFile or deleteDirectory for
 * each entry and stops at the first failure, returning false.
 */
package com.privivio.collage.photos;

import java.io.File;

public class FileUtils {

	public FileUtils() {
	}

	public static boolean deleteDirectory(String dirPath) {
		boolean flag = false;
		// The directory is removed only after it has been emptied, because File.delete fails on a
		// non-empty directory.
		if (!clearDirectory(dirPath)) {
			flag = false;
		} else {
			File dirFile = new File(dirPath);
			flag = dirFile.delete();
		}
		return flag;
	}

	public static boolean deleteFile(String filePath) {
		File file = new File(filePath);
		boolean flag = false;
		// Returns false for a directory or a missing path.
		if (file.isFile() && file.exists()) {
			flag = file.delete();
		}
		return flag;
	}

	public static boolean clearDirectory(String dirPath) {
		boolean flag = false;
		if (!dirPath.endsWith(File.separator)) {
			dirPath = dirPath + File.separator;
		}
		File dirFile = new File(dirPath);
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			flag = false;
		} else {
			flag = true;
			File files[] = dirFile.listFiles();
			if (files == null)
				return false;
			for (int i = 0; i < files.length; i++) {
				if (files[i].isFile()) {
					flag = deleteFile(files[i].getAbsolutePath());
					if (!flag) {
						break;
					}
				} else {
					flag = deleteDirectory(files[i].getAbsolutePath());
					if (!flag) {
						break;
					}
				}
			}

		}
		return flag;
	}
}
