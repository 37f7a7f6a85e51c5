package flc.ast.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * Parsed from a resource's extra JSON: the background image and the cast list, each actor with a
 * name and a role. A resource without extra, cast or role reads as an empty cast list and an empty role.
 */
@Keep
public class ExtraBean {

    private String bgImage;
    private List<ActorList> actorList;

    public String getBgImage() {
        return bgImage;
    }

    public List<ActorList> getActorList() {
        return actorList == null ? new ArrayList<>() : actorList;
    }

    @Keep
    public static class ActorList {
        private String name;
        private String role;

        public String getName() {
            return name;
        }

        public String getRole() {
            return role == null ? "" : role;
        }
    }
}
