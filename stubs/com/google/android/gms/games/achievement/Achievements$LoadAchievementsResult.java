// Stand-in for the Play services result of loading achievements.
package com.google.android.gms.games.achievement;

public interface Achievements$LoadAchievementsResult {
    AchievementBuffer getAchievements();
}
