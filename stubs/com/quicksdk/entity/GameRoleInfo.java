/* Plain stand-in for QuickSDK, the channel sign-in and billing SDK that no registry serves. */
package com.quicksdk.entity;

public class GameRoleInfo {

    private String serverID, serverName, gameRoleID, gameRoleName, roleCreateTime;
    private String vipLevel, gameUserLevel, gameBalance, partyId, partyName;

    public void setServerID(String serverID) { this.serverID = serverID; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setGameRoleID(String gameRoleID) { this.gameRoleID = gameRoleID; }
    public void setGameRoleName(String gameRoleName) { this.gameRoleName = gameRoleName; }
    public void setRoleCreateTime(String roleCreateTime) { this.roleCreateTime = roleCreateTime; }
    public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
    public void setGameUserLevel(String gameUserLevel) { this.gameUserLevel = gameUserLevel; }
    public void setGameBalance(String gameBalance) { this.gameBalance = gameBalance; }
    public void setPartyId(String partyId) { this.partyId = partyId; }
    public void setPartyName(String partyName) { this.partyName = partyName; }

    @Override
    public String toString() {
        return "{serverID=" + serverID + ", serverName=" + serverName + ", gameRoleID=" + gameRoleID
                + ", gameRoleName=" + gameRoleName + ", roleCreateTime=" + roleCreateTime
                + ", vipLevel=" + vipLevel + ", gameUserLevel=" + gameUserLevel
                + ", gameBalance=" + gameBalance + ", partyId=" + partyId + ", partyName=" + partyName + "}";
    }
}
