/*
 * Builds the course model in a single pass of a pull parser over the XML. Only start tags are
 * read: each one creates its object from its attributes and adds it to the newest parent, so
 * nesting comes from document order, not from end tags. Roots, channels and subjects fill
 * rootarray, while apps, chapters and their items fill appobj, and the two trees are independent.
 * The nested classes are the model, with package fields set here and read through getters.
 */
package com.vellanex.combohbaandbio;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads the course XML: roots with their channels and subjects, and apps with their chapters
 * and each chapter's videos, quizzes, tutorials and flashcards.
 */
public class WindowXmlParse {
	/**
	 * GlobalApplicationClass reads this list: with more than one app the course is treated in the
	 * multi-app form.
	 */
	public ArrayList<App> appobj = new ArrayList<App>();
	ArrayList<RootBean> rootarray = new ArrayList<RootBean>();

	public WindowXmlParse(InputStream in) throws XmlPullParserException, IOException {
		XmlPullParser p = Xml.newPullParser();
		// A null encoding lets the parser work out the encoding from the stream itself.
		p.setInput(in, null);
		// These hold the newest channel, app and chapter, and child tags attach to them. A subject
		// must therefore come after some channel, a chapter after some app and an item after some
		// chapter; otherwise the null reference throws.
		ChannelBean channel = null;
		App app = null;
		Chepter chepter = null;
		// Tags not matched below, such as a wrapping course element, are passed over, so any outer
		// element can hold the apps.
		for (int event = p.getEventType(); event != XmlPullParser.END_DOCUMENT; event = p.next()) {
			if (event != XmlPullParser.START_TAG) {
				continue;
			}
			String tag = p.getName();
			if (tag.equals("root")) {
				rootarray.add(new RootBean());
			} else if (tag.equals("channel")) {
				channel = new ChannelBean();
				channel.channelTitle = p.getAttributeValue(null, "title");
				channel.channelimage = p.getAttributeValue(null, "image");
				// The channel joins the newest root; a channel before any root asks for index -1
				// and throws.
				rootarray.get(rootarray.size() - 1).rootchannelBeans.add(channel);
			} else if (tag.equals("subject")) {
				SubjectBean subject = new SubjectBean();
				subject.subjectname = p.getAttributeValue(null, "name");
				subject.imagename = p.getAttributeValue(null, "image");
				channel.subjectlist.add(subject);
			} else if (tag.equals("app")) {
				app = new App();
				app.apptitle = p.getAttributeValue(null, "title");
				app.appimagename = p.getAttributeValue(null, "image");
				appobj.add(app);
			} else if (tag.equals("chapter")) {
				chepter = new Chepter();
				chepter.subtitle = p.getAttributeValue(null, "subtitle");
				chepter.subimageview = p.getAttributeValue(null, "image");
				// Boolean.parseBoolean gives false for a missing attribute or for any text but
				// "true" (case ignored), so each flag is off unless set. Items are still parsed
				// into their lists either way, as the flashcard='false' chapter in the search test
				// shows.
				chepter.videobool = Boolean.parseBoolean(p.getAttributeValue(null, "video"));
				chepter.quizbool = Boolean.parseBoolean(p.getAttributeValue(null, "quiz"));
				chepter.tutorialbool = Boolean.parseBoolean(p.getAttributeValue(null, "tutorial"));
				chepter.cardbool = Boolean.parseBoolean(p.getAttributeValue(null, "flashcard"));
				app.chepterlist.add(chepter);
			} else if (tag.equals("video")) {
				VideoList video = new VideoList();
				// orderno and taskid must be integers that are present: a missing one reaches
				// parseInt as null, throws NumberFormatException and aborts the whole parse.
				video.orderno = Integer.parseInt(p.getAttributeValue(null, "orderno"));
				video.taskid = Integer.parseInt(p.getAttributeValue(null, "taskid"));
				// The five video sources are kept as given, null where the attribute is absent.
				video.streamingvideo = p.getAttributeValue(null, "streaming");
				video.hdvideo = p.getAttributeValue(null, "hd");
				video.sdvideo = p.getAttributeValue(null, "sd");
				video.mobilevideo = p.getAttributeValue(null, "mobile");
				video.httpvideo = p.getAttributeValue(null, "http");
				chepter.videolist.add(video);
			} else if (tag.equals("quiz")) {
				chepter.quizlist.add(task(new Quiz(), p));
			} else if (tag.equals("tutorial")) {
				chepter.tutoriallist.add(task(new Tutorial(), p));
			} else if (tag.equals("flashcard")) {
				chepter.flashcardlist.add(task(new FlashCard(), p));
			}
		}
	}

	/**
	 * Fills the shared Task fields of a quiz, tutorial or flashcard and returns the same object
	 * typed as its subclass, so it can go straight into the matching list.
	 */
	private static <T extends Task> T task(T task, XmlPullParser p) {
		task.orderno = Integer.parseInt(p.getAttributeValue(null, "orderno"));
		task.taskid = Integer.parseInt(p.getAttributeValue(null, "taskid"));
		task.htmlview = p.getAttributeValue(null, "html");
		return task;
	}

	public static class App {
		String apptitle, appimagename;
		ArrayList<Chepter> chepterlist = new ArrayList<Chepter>();

		public String getApptitle() {
			return apptitle;
		}

		public String getAppimagename() {
			return appimagename;
		}

		public ArrayList<Chepter> getChepterlist() {
			return chepterlist;
		}
	}

	/**
	 * A chapter's flags choose which item kinds count: GlobalApplicationClass adds a kind's items
	 * only when its flag is set.
	 */
	public static class Chepter {
		String subtitle, subimageview;
		boolean videobool, quizbool, tutorialbool, cardbool;
		ArrayList<VideoList> videolist = new ArrayList<VideoList>();
		ArrayList<Quiz> quizlist = new ArrayList<Quiz>();
		ArrayList<Tutorial> tutoriallist = new ArrayList<Tutorial>();
		ArrayList<FlashCard> flashcardlist = new ArrayList<FlashCard>();

		public String getSubtitle() {
			return subtitle;
		}

		public String getSubimageview() {
			return subimageview;
		}

		public boolean isVideobool() {
			return videobool;
		}

		public ArrayList<VideoList> getVideolist() {
			return videolist;
		}

		public boolean isQuizbool() {
			return quizbool;
		}

		public ArrayList<Quiz> getQuizlist() {
			return quizlist;
		}

		public boolean isTutorialbool() {
			return tutorialbool;
		}

		public ArrayList<Tutorial> getTutoriallist() {
			return tutoriallist;
		}

		public boolean isCardbool() {
			return cardbool;
		}

		public ArrayList<FlashCard> getFlashcardlist() {
			return flashcardlist;
		}
	}

	public static class VideoList {
		int orderno, taskid;
		String streamingvideo, hdvideo, sdvideo, mobilevideo, httpvideo;

		public int getOrderno() {
			return orderno;
		}

		public int getTaskid() {
			return taskid;
		}

		public String getStreamingvideo() {
			return streamingvideo;
		}

		public String getHdvideo() {
			return hdvideo;
		}

		public String getSdvideo() {
			return sdvideo;
		}

		public String getMobilevideo() {
			return mobilevideo;
		}

		public String getHttpvideo() {
			return httpvideo;
		}
	}

	/** A quiz, tutorial or flashcard: its order number, task id and html view. */
	static class Task {
		int orderno, taskid;
		String htmlview;

		public int getOrderno() {
			return orderno;
		}

		public int getTaskid() {
			return taskid;
		}
	}

	/**
	 * The three subclasses differ only in the name of the getter for the shared html view.
	 */
	public static class Quiz extends Task {
		public String getQuizhtmlview() {
			return htmlview;
		}
	}

	public static class Tutorial extends Task {
		public String getTutorialhtmlview() {
			return htmlview;
		}
	}

	public static class FlashCard extends Task {
		public String getFlashcardhtmlview() {
			return htmlview;
		}
	}
}
