import java.util.Random;

final class GameCanvas2 extends GameCanvas implements Runnable
{

    private static int screenState2 = 0;
    private static int idleTicks2 = 0;
    private int speed = 1;
    private boolean inSubMenu = false;
    private boolean exitRequested = false;
    private boolean downPressed = false;
    private boolean bonusMode = false;
    private int blinkTimer = 0;

    private boolean paused = false;

    private long[] highScores;
    private int boardIndex = 0;
    private int attempts = 0;
    private int bonusCount = 0;
    private boolean paused2 = false;
    private boolean needsInit = false;
    private int hintCount = 0;
    private int level = 0;
    private int activeCount = 0;
    private int slotCount = 0;
    private boolean flags[] = {false, false, false, false, false, false, false, false, false, false, false};
    private int cellCount = 0;
    private boolean finished = false;
    private int[] rowBuffer = null;
    private int actionCount = 0;
    private int cursorRow = 0;
    private int bestIndex = 0;
    private boolean cursorMoved = false;
    private int focusIndex = 0;
    private int focusIndex2 = -1;
    private int bonus = 0;
    private int dishType = 0;
    private int difficulty = 2;
    private int[] cooldowns = {5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};
    private int[] bonusSlots = new int[3];
    private int[] bonusCounts = new int[5];
    private int[] bonusTable2 = {-1, -1, -1, -1, -1, -1, -1, -1, -1};
    private int bonusCap = 0;
    private boolean won = false;
    private int bonusSize = 0;
    private int bonusType = 0;
    private long [] startTimes;
    private int [] durationLimits;
    private long [] pauseTimes;
    private boolean [] alive;
    private boolean dirty3 = false;
    private int [] slotLevels;

    private int [] counts = new int[2];

    private boolean [] flags2 = new boolean[4];

    private boolean bonusTime = false;
    private long freezeEnd = 0l;
    private boolean effectOn = false;
    private long effectStart = 0l;
    private boolean boostActive = false;
    private long doublePlaceStart = 0l;
    private boolean doublePlaceActive = false;

    private long comboTime = 0l;

    private boolean bannerOn = false;
    private long bannerStart = 0l;
    private boolean busy2 = false;
    private int flashSeconds = 0;

    private int [] counters = new int[6];
    
    private Random random = new Random();

    
    private static int keyRepeatCount;

    private int returnState = 0;

    private void handleKey(int key)
    {
		if(testMode)
		{
			if(Math.abs(key) == '#')
			{
				keyRepeatCount++;
				if(keyRepeatCount > 5)
				{
					idleTicks2 = 0;

					if(level < 41) level++;
					needsInit = true;
					startLevel();
					setState(11);
					keyRepeatCount = 0;
				}
			}
			else if(Math.abs(key) == '*')
			{
				keyRepeatCount++;
				if(keyRepeatCount > 5)
				{

					idleTicks2 = 0;

					if(level > 1) level--;
					needsInit = true;
					startLevel();
					setState(11);
					keyRepeatCount = 0;
				}
			}
			else keyRepeatCount = 0;

		}

        if(screenState2 == 11 && finished || paused2 || busy2) return;

        int action = getGameAction(key);

        if(finished)
        {
            switch(action)
            {
            case LEFT:
            case RIGHT:
            case FIRE:
                if(blinkTimer == 0)
                {
			             	if(counters[5]<bonusTable[boardIndex][0]){
                        blinkTimer = 1;
								idleTicks2 = 0;
                        return;
                }else {
                    counters[5]-=bonusTable[boardIndex][0];
                    bonusMode = true;
                    finished = false;

                    if(screenState2 == 12)
                    {
                            loadResource("weekend");
                            loadResource("board3");
                            loadResource("test" + (boardIndex + 1));
                    }
                    else
                    {
                            loadResource("no2");
                            loadResource("new");
                            loadResource("board4");
                            loadResource("board1");
                    }

				 }

                    startLevel();
                    initLanes(); 

                    
                    menu.resume();

                    return;
                }
                setState(9);
                bonusMode = false;
                return;
            }

            return;
        }

        int cnt2 = 0;
        int cnt = 0;

        if(Math.abs(key) == softKeyRight)
        {

            if(screenState2 == 11 && hintCount < 5)
            {

				if(menu.isExpired()) return;

	            menu.pause();

                inSubMenu = true;

                speed = 0;

                saveGameState();

                setState(2);

                return;
            }

            if(screenState2 == 12)
            {

				if(menu.isExpired()) return;

                paused = !paused;

				for(int i = 0; i < slotCount; i++)
				{
					if(paused) highScores[i] = System.currentTimeMillis();
					else
					{
						if(pauseTimes[i] != 0l) pauseTimes[i] += System.currentTimeMillis() - highScores[i];
						else
						{
							durationLimits[i] += (System.currentTimeMillis() - highScores[i])/1000;
						}
					}
				}

				if(menu.isPaused())
				{
					menu.resume();
					return;
				}

				menu.pause();

			}	

            return;
        }

        if(paused) return;

        if(Math.abs(key) == softKeyLeft && hintCount != 5)
        {

            if(hintCount < 5)
            {
                bonus = 4;
                returnState = hintCount;
                hintCount = 6;
            }
            else hintCount = returnState;

            return;
        }
        if(Math.abs(key) == '*')
        {
            if(hintCount < 5)
            {
                returnState = hintCount;
                hintCount = 5;
            }
            else hintCount = returnState;

            return;
        }

        switch(hintCount)
        {
            case 1:

                switch(action)
                {
                case LEFT:

                    cursorRow--;

                    if(cursorRow < 0)
                    {
                        if(level > 1 && level < 7 || level > 9) cursorRow = boxLayout.length - (level > 4 && level < 7 || level > 13 ? 1 : 2);
                        else cursorRow = boxLayout.length - 3;
                    }

                    break;
                    case RIGHT:

						cursorRow++;

                        if((level > 1 && level < 7) || level > 9) cursorRow %= (boxLayout.length - (level > 4 && level < 7 || level > 13 ? 0 : 1));
                        else cursorRow %= (boxLayout.length - 2);


                            cursorRow %= (boxLayout.length - (level > 4 && level < 7 || level > 13 ? 0 : 1));



                    break;
                    case FIRE:
                    hintCount = 2;
                    break;
                }

                //numbers
                switch(key)
                {
                    case '1':
                    cursorRow = 0;
                    hintCount = 2;
                    break;

                    case '2':
                    cursorRow = 1;
                    hintCount = 2;
                    break;

                    case '3':
                    if((level > 1 && level < 7) || level > 9)
                    {
                        cursorRow = 2;
                        hintCount = 2;
                    }
                    break;

                    case '4':
                    if((level > 4 && level < 7))
                    {
                        cursorRow = 3;
                        hintCount = 2;
                    }
                    break;
                }
                break;

            case 2:
            {
                int inSlots = 0;
                int inCounts = 0;

                int n = 0;

                cursorMoved = false;

                switch(action)
                {
                    case UP:
                    case LEFT:
                        if(bestIndex < 4 && bestIndex > -1) bestIndex++;
                        else bestIndex--;
                        if(bestIndex < 0) bestIndex = bannerSizes.length - 3 - 1;
                        while(cooldowns[bestIndex] == 0 && cnt2 < bannerSizes.length)
                        {
                            cnt2++;
                            bestIndex--;
                            if(bestIndex < 0) bestIndex = bannerSizes.length - 3 - 1;
                        }
                        break;
                    case RIGHT:
                    case DOWN:
                        if(bestIndex < 4 && bestIndex > -1)
                        {
                            bestIndex--;
                            if(bestIndex < 0) bestIndex = bannerSizes.length - 3 - 1;
                        }
                        else
                        {
                            bestIndex++;
                            bestIndex %= (bannerSizes.length - 3);
                        }

						while(cooldowns[bestIndex] == 0 && cnt2 < bannerSizes.length)
						{
							cnt2++;
							bestIndex++;
							bestIndex %= (bannerSizes.length - 3);
						}

                        break;
                    case FIRE:
                        cursorMoved = true;

                        if(bestIndex < 3) n = (bestIndex + 1);
                        else if(bestIndex == 3) n = 4;
                        else if(bestIndex == 4) n = 5;
                        else if(bestIndex == 5) n = 6;
                        else if(bestIndex == 6)
						{
							if(cursorRow == 0 || cursorRow == 1) n = 7;
							else if(cursorRow == 2 || cursorRow == 3) n = 10;
						}
                        else if(bestIndex == 7)
                        {
                           if(cursorRow == 0 || cursorRow == 1) n = 8;
                           else if(cursorRow == 2 || cursorRow == 3) n = 11;
                        }
                        else if(bestIndex == 8)
                        {
                               if(cursorRow == 0 || cursorRow == 1) n = 9;
								else if(cursorRow == 2 || cursorRow == 3) n = 12;
                        }

                        break;
                }

                //numbers
                switch(key)
                {
                    //checks the current selection against the rows of slotTable
                    case '#':
                    {
                    downPressed = true;
                    int matchCount = 0;

					int [] winningIndexes = new int[slotTable.length];
					int wonBoards = 0;
					int [][] arr2 = new int[slotTable.length][slotTable[0].length];
					boolean waitingForBreak = false;

                    for(int i = 0; i < bonusType; i++)
                    {
                        for(int j = 0; j < bonusType; j++)
                        {
                            if(bonusCounts[i] > bonusCounts[j])
                            {
                                int tmp = bonusCounts[i];
                                bonusCounts[i] = bonusCounts[j];
                                bonusCounts[j] = tmp;
                            }
                        }
                    }
                        
					for(int i = 0; i < bonusTable2.length; i++)
					{
						if(i == 0) bonusTable2[i] = cursorRow + 1;
                        else if(i > 0 && i < 4) bonusTable2[i] = bonusSlots[i - 1];
                        else bonusTable2[i] = bonusCounts[i - 4];
						
						System.out.print(bonusTable2[i] + ",");
					}
								
					for(int i = 0; i < slotTable.length; i++)
					{
						for(int j = 0; j < 4; j++)
						{
							if(i != 5 && bonusTable2[j] == slotTable[i][j])
							{
								if(++matchCount < 4) continue;

								waitingForBreak = true;
								winningIndexes[wonBoards] = i;
								arr2[wonBoards] = slotTable[i];
							}
							else
							{ 
								if(i != 5 || bonusTable2[j] != SaveStore.baseValues[j] || ++matchCount < 4) continue;

								waitingForBreak = true;
								winningIndexes[wonBoards] = i;
								for(int j2 = 0; j2 < slotTable[i].length; j2++)
								{
								    arr2[wonBoards][j2] = SaveStore.baseValues[j2];
								}
							}
							wonBoards++;
						}
						matchCount = 0;
					}

					if(waitingForBreak)
					{
					    int checkedNumber = 0;
					    for(int i = 0; i < wonBoards; i++)
					    {
						    for(int j = 4; j < arr2[i].length; j++)
						    {
						        for(int j2 = 4; j2 < arr2[i].length; j2++)
						        {
						            if(arr2[i][j] > arr2[i][j2])
						            {
						                int tmp = arr2[i][j];
						                arr2[i][j] = arr2[i][j2];
						                arr2[i][j2] = tmp;
						            }
						        }
						    }
						}
					
					    for(int i = 0; i < wonBoards; i++)
					    {
						    for(int j = 4; j < slotTable[winningIndexes[i]].length; j++)
						    {
						        if(winningIndexes[i] != 5 && bonusTable2[j] == arr2[i][j]) 
						        {
						            checkedNumber++;
						            if(checkedNumber == 5)
						            {	
						                won = true;
						                bonusCap = winningIndexes[i];
						            }
						        }
						        else if(winningIndexes[i] == 5 && bonusTable2[j] == arr2[i][j])
						        {
						            checkedNumber++;
						            if(checkedNumber == 5)
						            {	
						                won = true;
						                bonusCap = winningIndexes[i];
						            }
						        } 
						        else checkedNumber = 0;
						       
						    }
					    }
					}
					
					
					if(won)
					{
						while(rowBuffer[focusIndex] == 0 && activeCount > 0)
						{
							focusIndex++;
							focusIndex %= slotCount;
						}

						hintCount = 4;
						actionCount = 0;

                        handleEvent(5);
					}
					else
					{
						hintCount = 3;
						handleEvent(4);
					}

                    break;
                    }

                    case '0':
                        exitRequested = true;
                        cnt = 1;
                        if(bonusSlots[0] != 0)
                        {
                            bannerOn = true;
                            comboTime = System.currentTimeMillis();
                        }
                    break;

                    case '1':
                    bestIndex = 0;
                    n = 1;
                    cursorMoved = true;
                    break;

                    case '2':
                    bestIndex = 1;
                    n = 2;
                    cursorMoved = true;
                    break;

                    case '3':
                    bestIndex = 2;
                    n = 3;
                    cursorMoved = true;
                    break;

                    case '4':
                    bestIndex = 3;
                    n = 4;
                    cursorMoved = true;
                    break;

                    case '5':
                    bestIndex = 4;
                    cursorMoved = true;
                    n = 5;
                    break;

                    case '6':
                    bestIndex = 5;
                    cursorMoved = true;
                    n = 6;
                    break;

                    case '7':
                    bestIndex = 6;
                    cursorMoved = true;

                            if(cursorRow == 0 || cursorRow == 1) n = 7;
                            else if(cursorRow == 2 || cursorRow == 3) n = 10;

                    break;
                    case '8':
                        bestIndex = 7;
                        cursorMoved = true;

                        if(cursorRow == 0 || cursorRow == 1) n = 8;
                        else if(cursorRow == 2 || cursorRow == 3) n = 11;

                    break;

					case '9':
                        bestIndex = 8;
                        cursorMoved = true;

                        if(cursorRow == 0 || cursorRow == 1) n = 9;
                            else if(cursorRow == 2 || cursorRow == 3) n = 12;

                    break;
                }

                for(int i = 0; i < bonusSize; i++)
                {
                    if(bonusSlots[i] == n && n != 0) inSlots = 1;
                }

                for(int i = 0; i < bonusType; i++)
                {
                    if(bonusCounts[i] == n && n != 0) inCounts = 1;
                }
                
                if(inCounts == 0 && inSlots == 0 && n != 0)
                {

                    if(bestIndex < 3)
                    {
                        if(bonusSize >= 3 || cooldowns[bestIndex] <= 0 || bonusType >= 1){}
                        else
                        {
                            bonusSlots[bonusSize++] = n;
                            cooldowns[n - 1]--;

                            if(bestIndex==0){
                                if(flags[3] && screenState2 == 11) counters[1]-=bannerSizes[n-1]/5;
                                else if(doublePlaceActive && screenState2 == 11) counters[1]-=bannerSizes[n-1]/5;
                            }else{
                                if(flags[4] && screenState2 == 11) counters[1]-=bannerSizes[n-1]/5;
                                else if(doublePlaceActive && screenState2 == 11) counters[1]-=bannerSizes[n-1]/5;
                            }

                        }
                    }
                    else
                    {
                        if(bonusType >= 5 || cooldowns[n - 1] <= 0 || bonusSize == 0){}
                        else
                        {
                            bonusCounts[bonusType++] = n;
                            cooldowns[n - 1]--;

                            if(flags[4] && screenState2 == 11) counters[1]-=bannerSizes[n-1]/5;
                            if(doublePlaceActive && screenState2 == 11) counters[1]-=bannerSizes[n-1]/5;

                        }
                    }
                    cursorMoved = true;
                }

                //sorts the placed numbers and keeps 11 before 12
                if(cursorRow == 2)
                {
                    for(int i = 0; i < bonusType; i++)
                    {
                        for(int j = 0; j < bonusType; j++)
                        {
                            if(bonusCounts[i] > bonusCounts[j])
                            {
                                int tmp = bonusCounts[i];
                                bonusCounts[i] = bonusCounts[j];
                                bonusCounts[j] = tmp;
                            }
                        }
                    }
                    for(int i = 0; i < bonusType; i++)
                    {
                            if(bonusCounts[i] == 12 && bonusCounts[i + 1] == 11)
                            {
                                bonusCounts[i] = 11;
                                bonusCounts[i + 1] = 12;
                            }
                    }
                }

                break;
            }

            case 3:

                switch(key)
                {
                    case '0':
                    cnt = 1;
                    attempts++;
                    
                    bannerOn = true;
                    comboTime = System.currentTimeMillis();
                    break;
                }
            
            break;

            
            case 4:
            {
                int selected = 0;

                switch(action)
                {
                    case UP:
                    case RIGHT:
                    do
					{
						focusIndex++;
						focusIndex %= slotCount;
					}
                    while(rowBuffer[focusIndex] == 0 && activeCount > 0);
					break;
                    case LEFT:
                    case DOWN:
                    focusIndex--;
                    if(focusIndex < 0) focusIndex = slotCount - 1;
                    while(rowBuffer[focusIndex] == 0 && activeCount > 0)
                    {
                    	focusIndex--;
                    	if(focusIndex < 0) focusIndex = slotCount - 1;
                    }
                    break;
                    case FIRE:
                    selected = 1;
                    break;
                }

                //numbers
                switch(key)
                {
                    case '0':
                    cnt = 1;
                    bannerOn = true;
                    comboTime = System.currentTimeMillis();
                    break;
                    case '1':
                    if(slotCount >= 1 && rowBuffer[0] != 0)
                    {
                        selected = 1;
                        focusIndex = 0;
                    }
                    else return;
                    break;

                    case '2':
                    if(slotCount >= 2 && rowBuffer[1] != 0)
                    {
                        selected = 1;
                        focusIndex = 1;
                    }
                    else return;
                    break;

                    case '3':
                    if(slotCount >= 3 && rowBuffer[2] != 0)
                    {
                        selected = 1;
                        focusIndex = 2;
                    }
                    else return;
                    break;

                    case '4':
                    if(slotCount >= 4 && rowBuffer[3] != 0)
                    {
                        selected = 1;
                        focusIndex = 3;
                    }
                    else return;
                    break;

                    case '5':
                    if(slotCount >= 5 && rowBuffer[4] != 0)
                    {
                        selected = 1;
                        focusIndex = 4;
                    }
                    else return;
                    break;

                    case '6':
                    if(slotCount >= 6 && rowBuffer[5] != 0)
                    {
                        selected = 1;
                        focusIndex = 5;
                    }
                    else return;
                    break;

                    case '7':
                    if(slotCount >= 7 && rowBuffer[6] != 0)
                    {
                        selected = 1;
                        focusIndex = 6;
                    }
                    else return;
                    break;

                    case '8':
                    if(slotCount >= 8 && rowBuffer[7] != 0)
                    {
                        selected = 1;
                        focusIndex = 7;
                    }
                    else return;
                    break;
                }

                if(selected != 0)
                {
                    if(rowBuffer[focusIndex] == bonusCap +1)
                    {
                        counters[3]++;
                        if(bonusCap == 5) counters[1]+=SaveStore.baseValues[10];
                        else counters[1]+=colorTable[bonusCap][0];
                        if(slotLevels[focusIndex] == 1)
                        {
							    if(bonusCap == 5) counters[4]+=SaveStore.baseValues[10]/(boostActive?2:10);
                                else counters[4]+=colorTable[bonusCap][0]/(boostActive?2:10);
                                bonusCount++;
                        }
                        activeCount--;
                        focusIndex2 = focusIndex;
                        rowBuffer[focusIndex] = 0;
                        
                        startTimes[focusIndex] = System.currentTimeMillis();

						durationLimits[focusIndex] = Math.abs(random.nextInt()%3) + 2;

						pauseTimes[focusIndex] = 0l;

						dirty3 = true;
						alive[focusIndex] = false;

                        cnt = 1;

                    }

                }

                break;
            }

            case 5:
            {
                cursorMoved = false;
                int item = 0;
                switch(action)
                {
                    case UP:
                    case LEFT:
                        if(bestIndex < 4 && bestIndex > -1) bestIndex++;
                        else bestIndex--;
                        if(bestIndex < 0) bestIndex = bannerSizes.length - 3 - 1;
                        break;
                    case RIGHT:
                    case DOWN:
                        if(bestIndex < 4 && bestIndex > -1)
                        {
                            bestIndex--;
                            if(bestIndex < 0) bestIndex = bannerSizes.length - 3 - 1;
                        }
                        else
                        {
                            bestIndex++;
                            bestIndex %= (bannerSizes.length - 3);
                        }
                        break;
                    case FIRE:
                        if(bestIndex < 3) item = (bestIndex + 1);
                        else if(bestIndex == 3) item = 4;
                        else if(bestIndex == 4) item = 5;
                        else if(bestIndex == 5) item = 6;
                        else if(bestIndex == 6)
						{
							if(cursorRow == 0 || cursorRow == 1) item = 7;
							else if(cursorRow == 2 || cursorRow == 3) item = 10;
						}
                        else if(bestIndex == 7)
                        {
                           if(cursorRow == 0 || cursorRow == 1) item = 8;
                           else if(cursorRow == 2 || cursorRow == 3) item = 11;
                        }
                        else if(bestIndex == 8)
                        {
                               if(cursorRow == 0 || cursorRow == 1) item = 9;
								else if(cursorRow == 2 || cursorRow == 3) item = 12;
                        }
                          
                        cursorMoved = true;

                        break;
                }
                //numbers
                switch(key)
                {
                    case '1':
                    bestIndex = 0;
                    item = 1;
                    cursorMoved = true;
                    break;
                    case '2':
                    bestIndex = 1;
                    item = 2;
                    cursorMoved = true;
                    break;
                    case '3':
                    bestIndex = 2;
                    item = 3;
                    cursorMoved = true;
                    break;
                    case '4':
                    bestIndex = 3;
                    item = 4;
                    cursorMoved = true;
                    break;
                    case '5':
                    bestIndex = 4;
                    cursorMoved = true;
                    item = 5;
                    break;
                    case '6':
                    bestIndex = 5;
                    cursorMoved = true;
                    item = 6;
                    break;
                    case '7':
                    bestIndex = 6;
                    cursorMoved = true;

                            if(cursorRow == 0 || cursorRow == 1) item = 7;
                            else if(cursorRow == 2 || cursorRow == 3) item = 10;

                    break;
                    case '8':
                        bestIndex = 7;
                        cursorMoved = true;

                        if(cursorRow == 0 || cursorRow == 1) item = 8;
                        else if(cursorRow == 2 || cursorRow == 3) item = 11;

                    break;
                    case '9':
                        bestIndex = 8;
                        cursorMoved = true;

                            if(cursorRow == 0 || cursorRow == 1) item = 9;
                            else if(cursorRow == 2 || cursorRow == 3) item = 12;

                    break;
                }
                if(item - 1 >= 0 && cooldowns[item - 1] < 10 && cursorMoved)
                {
					if(flags[2] && cooldowns[item - 1] <= 5)
					{
						if(counters[1]>=bannerSizes[item-1])
						{
							cooldowns[item - 1] += 5;
							counters[1]-=bannerSizes[item-1];
						}

					}else{
						if(counters[1]>=bannerSizes[item-1]/5*((flags[2]?10:5) - cooldowns[item - 1]))
						{
							counters[1]-=bannerSizes[item-1]/5*((flags[2]?10:5) - cooldowns[item - 1]);
							cooldowns[item - 1] += ((flags[2]?10:5) - cooldowns[item - 1]);
						}
	                }       
                }
                break;
            }
            case 6:

				if(level < 7)
				{
	                switch(action)
	                {
						case UP:
						bonus--;
						if(bonus == 3) bonus = 2;
		                if(bonus < 0) bonus = 4;

		                do
						{
							while(bonus != 4 && !flags2[bonus])
				            {
				                bonus--;
				                if(bonus < 0) bonus = 4;
				            }
				        }
				       	while(bonus != 4 && !flags2[bonus]);
				        break;
						
						case DOWN:
						do
						{
							bonus++;
						    bonus %= 5;
						    if(bonus == 3) bonus = 4;
						    while(bonus != 4 && !flags2[bonus])
						    {
						        bonus++;
						        bonus %= 5;
						    }
						}
				        while(bonus != 4 && !flags2[bonus]);

				    break;
				    
				    case FIRE:

		                switch(bonus)
		                {
		                    case 0:
							if(!flags2[0]) return;
							if(screenState2 == 12 && !(boardIndex == 2)) return;
	
							menu.pause();
	
							busy2 = true;
							bannerStart = System.currentTimeMillis();
							flashSeconds = 1;
		
							int [] chosenSlots2 = {-1, -1};
							int [] arr = new int[slotCount];
							int [] chosenSlots = new int[slotCount];
							int counted = 0;
		
							for(int i = 0; i < slotCount; i++)
							{
			                    if(slotLevels[i] > 1 && pauseTimes[i] != 0l)
			                    {
									chosenSlots[counted] = i;
									arr[counted++] = slotLevels[i];
			                    }
		                    }
		
		                    for(int i = 0; i < slotCount; i++)
							{
								for(int j = 0; j < slotCount; j++)
								{
									if(arr[i] >= arr[j])
									{
										int tmp = arr[i];
										arr[i] = arr[j];
										arr[j] = tmp;
										
										tmp = chosenSlots[i];
										chosenSlots[i] = chosenSlots[j];
										chosenSlots[j] = tmp;
									}
								}
							}
		
							while(rowBuffer[chosenSlots[0]] == 0 && activeCount > 0) chosenSlots[0] = Math.abs(random.nextInt())%slotCount;
							chosenSlots2[0] = chosenSlots[0];
							while((rowBuffer[chosenSlots[1]] == 0 && activeCount > 1) || chosenSlots[0] == chosenSlots[1]) chosenSlots[1] = Math.abs(random.nextInt())%slotCount;
							chosenSlots2[1] = chosenSlots[1];
							
							for(int i = 0; i < 2; i++)
			                {
			                    if(slotLevels[chosenSlots2[i]] > 1)
								{
									slotLevels[chosenSlots2[i]]--;
									pauseTimes[chosenSlots2[i]] = System.currentTimeMillis() - (slotLevels[chosenSlots2[i]] - 1)*cellCount*1000;
								} else pauseTimes[chosenSlots2[i]] = System.currentTimeMillis();
							
			                }
							
							for(int i = 0; i < slotCount; i++)
			                {
			                    if(pauseTimes[i] != 0l) pauseTimes[i] += (flashSeconds + 1)*1000;
								else
								{
								    durationLimits[i] += flashSeconds + 1;
								}
							
			                }
							
							counts[0]++;
		
						    if( counts[0] >= 3 || ((screenState2 == 12) && counts[0] >= 2) ) flags2[0] = false;
									
							hintCount = returnState;
			
					        break;
		
		                    case 1:
							if(screenState2 == 11 && !flags[8]) return;
							
		                    if(!flags2[1]) return;
		                    if(screenState2 == 12 && !(boardIndex == 1)) return;
						
							bonusTime = true;
		                    effectOn = true;
		                    freezeEnd = System.currentTimeMillis();
							frameInterval <<= 1;
							menu.timeLimit += 20000l;
		                    flags2[1] = false;
		                    if(screenState2 == 11) flags[8] = false;
							hintCount = returnState;
		                    break;
		
		                    case 2:
		                    if(screenState2 == 12 || !flags[9]) return;
		                    if(!flags2[2]) return;
		                    boostActive = true;
		                    effectStart = System.currentTimeMillis();
		
		                    flags2[2] = false;
							flags[9] = false;
		
		                    hintCount = returnState;

		                    break;
		
		                    case 4:
		                    hintCount = 7;
		                    break;
		                }
	
						break;
					}
                }

				if(level >= 7)
				{
					switch(action)
	                {
												
						case UP:
						    bonus--;
						    if(bonus < 0) bonus = 4;
							
							while(bonus != 4 && !flags2[bonus])
				            {
				                bonus--;
				                if(bonus < 0) bonus = 4;
				            }
				        break;


						case DOWN:
						do
						{
							bonus++;
						    bonus %= 5;
						}
				        while(bonus != 4 && !flags2[bonus]);
				        
				    break;
				    
				    case FIRE:
				    
		                switch(bonus)
		                {
		                    case 0:
							if(!flags2[0]) return;
							if(screenState2 == 12 && !(boardIndex == 2)) return;
	
							menu.pause();
	
							busy2 = true;
							bannerStart = System.currentTimeMillis();
							flashSeconds = 1;
		
							int [] chosenSlots2 = {-1, -1};
							int [] arr = new int[slotCount];
							int [] chosenSlots = new int[slotCount];
							int counted = 0;
		
							for(int i = 0; i < slotCount; i++)
							{
			                    if(slotLevels[i] > 1 && pauseTimes[i] != 0l)
			                    {
									chosenSlots[counted] = i;
									arr[counted++] = slotLevels[i];
			                    }
		                    }
		
		                    for(int i = 0; i < slotCount; i++)
							{
								for(int j = 0; j < slotCount; j++)
								{
									if(arr[i] >= arr[j])
									{
										int tmp = arr[i];
										arr[i] = arr[j];
										arr[j] = tmp;
										
										tmp = chosenSlots[i];
										chosenSlots[i] = chosenSlots[j];
										chosenSlots[j] = tmp;
									}
								}
							}
							
							while(rowBuffer[chosenSlots[0]] == 0 && activeCount > 0) chosenSlots[0] = Math.abs(random.nextInt())%slotCount;
							chosenSlots2[0] = chosenSlots[0];
							while((rowBuffer[chosenSlots[1]] == 0 && activeCount > 1) || chosenSlots[0] == chosenSlots[1]) chosenSlots[1] = Math.abs(random.nextInt())%slotCount;
							chosenSlots2[1] = chosenSlots[1];
		
							for(int i = 0; i < 2; i++)
			                {
			                    if(slotLevels[chosenSlots2[i]] > 1)
								{
									slotLevels[chosenSlots2[i]]--;
									pauseTimes[chosenSlots2[i]] = System.currentTimeMillis() - (slotLevels[chosenSlots2[i]] - 1)*cellCount*1000;
								} else pauseTimes[chosenSlots2[i]] = System.currentTimeMillis();
							
			                }
							
							for(int i = 0; i < slotCount; i++)
			                {
			                    if(pauseTimes[i] != 0l)  pauseTimes[i] += (flashSeconds + 1)*1000;
								else
								{
								    durationLimits[i] += flashSeconds + 1;
								}
							}

							counts[0]++;
		
						    if( counts[0] >= 3 || ((screenState2 == 12) && counts[0] >= 2) ) flags2[0] = false;
									
							hintCount = returnState;
			
					        break;
		
		                    case 1:
							if(screenState2 == 11 && !flags[8]) return;
							
		                    if(!flags2[1]) return;
		                    if(screenState2 == 12 && !(boardIndex == 1)) return;
							
							bonusTime = true;
		                    effectOn = true;
		                    freezeEnd = System.currentTimeMillis();
							frameInterval <<= 1;
							menu.timeLimit += 20000l;
		                    flags2[1] = false;
		                    if(screenState2 == 11) flags[8] = false;
							hintCount = returnState;
		                    break;
		
		                    case 2:
		                    if(screenState2 == 12 || !flags[9]) return;
		                    if(!flags2[2]) return;
		                    boostActive = true;
		                    effectStart = System.currentTimeMillis();
		
		                    flags2[2] = false;
							flags[9] = false;
		
		                    hintCount = returnState;

		                    break;
		                    
							case 3:
		                    if(screenState2 == 12 ||  !flags[10]) return;
		                    if(!flags2[3]) return;
							
		                    if(!(level%7 == 5 || level%7 == 6)) return;
							
		                    doublePlaceActive = true;
		                    doublePlaceStart = System.currentTimeMillis();
		
		                    flags2[3] = false;
							flags[10] = false;
		
		                    hintCount = returnState;
		                    break;
		
		                    case 4:
		                    hintCount = 7;
		                    break;
		                }
	
						break;
					}
                }

		        break;
	
            case 7:

                switch(action)
                {
                    case LEFT:
                        if(level < 7)
                        {
                            dishType--;
                            if(dishType < 0) dishType = difficulty - 1;
                        }

                        else
                        {
                            dishType--;
                            if(dishType == 5) dishType = 4;
                            else if(dishType == 7) dishType = 6;
                            if(dishType < 0) dishType = difficulty - 1;
                        }
                        exitRequested = true;
                    break;

                    case RIGHT:
                        if(level < 7)
                        {
                            dishType++;
                            dishType %= difficulty;
                        }

                        else
                        {
                            dishType++;
                            dishType %= difficulty;
                            if(dishType == 5) dishType = 6;
                            else if(dishType == 7) dishType = 8;
                        }
                        downPressed = true;
                    break;

                    case FIRE:
                    hintCount = returnState;
                    break;
                }
            break;
        }

        if(cnt != 0)
        {
            hintCount = 1;

            bonusSlots = new int[3];
            bonusCounts = new int[5];
            cursorRow = 0;
            bonusSize = 0;
            bonusType = 0;
            won = false;
        }

	}

}
