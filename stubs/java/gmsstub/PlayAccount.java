/*
 * Part of the Google Play services stand-in (com.google.android.gms): the one local account that
 * sign-in completes for, held in memory. The clients answer from it: its player and person, the
 * achievements and scores the app sent, its access token, and the people a test put there with
 * addFriend.
 */
package gmsstub;

import com.google.android.gms.plus.model.people.Person;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class PlayAccount {
	public static final String ACCOUNT_NAME = "player@localhost";
	public static final String PLAYER_ID = "1";
	public static final String DISPLAY_NAME = "local";

	private static String imageUrl;
	private static String token;
	private static final List<Person> friends = new ArrayList<Person>();
	private static final Set<String> unlocked = new HashSet<String>();
	private static final Map<String, Integer> steps = new HashMap<String, Integer>();
	private static final Map<String, Long> scores = new HashMap<String, Long>();

	private PlayAccount() {
	}

	/** Test hook: the account's circles show this person from now on (imageUrl may be null). */
	public static synchronized void addFriend(String id, String name, int gender, String imageUrl) {
		friends.add(new LocalPerson(id, name, gender, imageUrl));
	}

	/** Test hook: the account's own picture (none by default). */
	public static synchronized void setImageUrl(String url) {
		imageUrl = url;
	}

	public static synchronized void reset() {
		imageUrl = null;
		token = null;
		friends.clear();
		unlocked.clear();
		steps.clear();
		scores.clear();
	}

	public static synchronized List<Person> friends() {
		return new ArrayList<Person>(friends);
	}

	/** The account itself or one of its people, null for anyone else. */
	public static synchronized Person person(String id) {
		if (PLAYER_ID.equals(id)) {
			return new LocalPerson(PLAYER_ID, DISPLAY_NAME, 0, imageUrl);
		}
		for (Person friend : friends) {
			if (friend.G().equals(id)) {
				return friend;
			}
		}
		return null;
	}

	public static synchronized String token() {
		if (token == null) {
			token = UUID.randomUUID().toString();
		}
		return token;
	}

	public static synchronized void invalidate(String oldToken) {
		if (oldToken != null && oldToken.equals(token)) {
			token = null;
		}
	}

	/** Unlocking is kept; it answers success even when done before. */
	public static synchronized void unlock(String achievementId) {
		unlocked.add(achievementId);
	}

	public static synchronized boolean isUnlocked(String achievementId) {
		return unlocked.contains(achievementId);
	}

	public static synchronized void increment(String achievementId, int count) {
		Integer old = steps.get(achievementId);
		steps.put(achievementId, (old == null ? 0 : old) + count);
	}

	public static synchronized int steps(String achievementId) {
		Integer count = steps.get(achievementId);
		return count == null ? 0 : count;
	}

	/** Keeps the best (highest) score of each leaderboard. */
	public static synchronized void submit(String leaderboardId, long score) {
		Long best = scores.get(leaderboardId);
		if (best == null || score > best) {
			scores.put(leaderboardId, score);
		}
	}

	public static synchronized Long bestScore(String leaderboardId) {
		return scores.get(leaderboardId);
	}
}
