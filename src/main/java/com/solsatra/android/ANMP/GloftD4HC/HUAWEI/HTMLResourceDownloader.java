/*
 * Fetches an HTML page over HTTP and saves a copy as fileName in outputDir, after first emptying
 * that directory. Any line with an "<img" tag and "usemap" has its first http URL downloaded into
 * the same directory. That URL is then replaced with the bare file name, so the saved page points
 * at the local copy. isFailed reports the result.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public final class HTMLResourceDownloader
{
	private String url;
	private String outputDir;
	private String fileName;
	public ArrayList resources;
	/**
	 * Starts true, so isFailed reports failure until a download run clears it.
	 */
	private boolean hasError = true;
	/**
	 * Set once any image byte has been written during the current download run. download resets it
	 * to false at the start.
	 */
	boolean hasDownloaded = false;

	public HTMLResourceDownloader(String inputUrl, String outputDir, String fileName) {
		this.url = inputUrl ;
		this.outputDir = outputDir ;
		this.fileName = fileName ;
		this.resources = new ArrayList();
	}

	// Downloads the image of an image map line and points the line at the local copy.
	private String processLine(String line)
	{
		if ((line.contains("<img")) && (line.contains("usemap")))
		{
			int start = line.indexOf("http");
			if (start != -1)
			{
				int end = start;
				while (end < line.length() && line.charAt(end) != '"')
					end++;
				String imageUrl = line.substring(start, end);
				downloadFile(imageUrl, this.outputDir + "/" + toLocal(imageUrl));
				return line.replace(imageUrl, toLocal(imageUrl));
			}
		}
		return line;
	}

	/**
	 * Copies the response byte by byte into the file. An IOException sets hasError, and the
	 * finally block closes whichever streams were opened.
	 */
	private void downloadFile(String inputUrl, String filename)
	{
		BufferedInputStream inputStream = null;
		BufferedOutputStream outputStream = null;
		try {
			URL address = new URL(inputUrl);
			URLConnection urlconn = address.openConnection();

			inputStream = new BufferedInputStream(urlconn.getInputStream());
			outputStream = new BufferedOutputStream(new FileOutputStream(filename));

			int dataByte;
			while ((dataByte = inputStream.read()) != -1) {
				outputStream.write(dataByte);
				this.hasDownloaded = true;
			}
			outputStream.flush();
			outputStream.close();
			inputStream.close();
		}
		catch (IOException e) {
			this.hasError = true;
			e.printStackTrace();
		}
		finally {
			try {
				if (outputStream != null)
					outputStream.close();
				if (inputStream != null)
					inputStream.close();
			}
			catch (IOException e) {
			}
		}
	}

	private static String toLocal(String path)
	{
		// Keeps the text after the last '/'. A string with no slash comes back whole.
		return path.substring(path.lastIndexOf('/') + 1);
	}

	public final void download() {
		File outputDir  = new File(this.outputDir);
		outputDir.mkdirs();
		this.hasDownloaded = false;
		PrintWriter outputWriter = null;
		BufferedReader reader  = null;
		try {
			if(outputDir.isDirectory()){
				// Deletes entries one level deep. A non-empty subdirectory stays, because
				// File.delete fails on it.
				for(String fileFromOutputDir : outputDir.list())
					new File(outputDir,fileFromOutputDir).delete();
			}
			// The page file is created before the request is made, so a reply other than 200
			// leaves an empty file.
			outputWriter = new PrintWriter(new FileWriter(this.outputDir + "/" + fileName));
			HttpURLConnection urlConnection  = (HttpURLConnection) new URL(this.url).openConnection();

			if(urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK){
				reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
				String line;
				while ((line = reader.readLine()) != null)
					outputWriter.println(processLine(line));
			}
			else{
				this.hasError = true;
			}
			if (reader != null)
				reader.close();
			outputWriter.close();
			// hasError is cleared only when at least one image byte was written in this run. A
			// page with no image-map image therefore still counts as failed.
			if (this.hasDownloaded == true)
				this.hasError = false;
		}
		catch (Exception e) {
			this.hasError = true;
			e.printStackTrace();
		}
		finally {
			if (outputWriter != null)
				outputWriter.close();
			try {
				if (reader != null)
					reader.close();
			}
			catch (IOException e) {
			}
		}
	}

	public final boolean isFailed() {
		return this.hasError;
	}
}
