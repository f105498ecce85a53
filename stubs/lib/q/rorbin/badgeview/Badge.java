/* Stand-in for the badge view library's Badge (q.rorbin.badgeview), which no registry here serves: the badge a QBadgeView is. */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge bindTarget(View targetView);

    Badge setBadgeNumber(int badgeNumber);
}
