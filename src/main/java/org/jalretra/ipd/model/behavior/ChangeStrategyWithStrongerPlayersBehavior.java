package org.jalretra.ipd.model.behavior;

import org.jalretra.ipd.model.IPDModel;
import org.jalretra.ipd.model.information.ContestInformation;
import org.jalretra.ipd.model.information.WinnerListInformation;

public class ChangeStrategyWithStrongerPlayersBehavior extends
        AbstractChangeStrategyWithStrongerPlayersBehavior {

    /**
     * Initialization code.
     * This method is called by the super class.
     */
    protected void initialize() {

    }

    /**
     * Termination code.
     * This method is called by the super class.
     */
    protected void terminate() {

    }

    /**
     * @see org.jalretra.ipd.model.behavior.AbstractChangeStrategyWithStrongerPlayersBehavior#memoryStrongerPlayersAction()
     */
    protected void memoryStrongerPlayersAction() {

        // If getLastContest returns null, this call throws NullPointerException. The winner list
        // it returns for this agent is stored back into the same agent.
        WinnerListInformation info = getLastContest().getStrongerPlayers(
                getAgent());
        getAgent().putInformation(info);

    }

    /**
     * Returns whatever the agent holds under the current-contest type. A ClassCastException occurs
     * if that is not a ContestInformation.
     */
    private ContestInformation getLastContest() {
        return (ContestInformation) getAgent()
                .getInformation(IPDModel.INFORMATIONTYPE_CurrentContestInformation);
    }

}
